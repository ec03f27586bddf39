/*
 * Holds one row of the ACCOUNTMASTER table as plain fields and describes how those fields line up
 * with the table's columns. A static fieldMap is filled once when the class loads. It ties each
 * logical field name to a column name, to the name of the getter on this class that reads the
 * value, and to a flag that isModifiable reports back. getLogicalFields, getDbColumnFor,
 * isModifiable and getGetterMethodFor all read from that one map. getReverseMapping turns it
 * around into a column-to-name table cached for all instances. The class is abstract, so concrete
 * account types extend it and fill the fields through the RowSet constructor or the setters.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class representing data for ACCOUNTMASTER table.
 */
public abstract class CustomerAccountBase extends AccountBase {
	/**
	 * Shared by every instance and every subclass, keyed by logical name with a DbFieldMap value.
	 * It is written only in the static block below, so once the class is initialized it is only
	 * read. getLogicalFields takes its key order from getOrderedKeyList, so moving or inserting a
	 * put in the block can change the order callers see.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-name-to-logical-name table, null until the first getReverseMapping call. volatile
	 * makes the map visible to other threads once it is assigned. The map is filled in a local
	 * variable before the single write to this field, so no reader sees it partly built.
	 */
	private static volatile HashMap reverseMap = null;
	static {
		// Each entry passes four arguments: the logical name (also the map key and the value of
		// the matching PROP_ constant), the ACCOUNTMASTER column, the getter name on this class,
		// and a flag that isModifiable reads back. The five entries Bank, Branch, Module, Scheme
		// and AcctNo are the only ones built with false. They are the same five names as
		// primaryKeyNames.
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
		fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule", false));
		fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", false));
		// The column does not always equal the logical name. getDbColumnFor("AcctNo") returns
		// "ACCOUNTNO", and getReverseMapping maps "ACCOUNTNO" back to "AcctNo".
		fieldMap.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", false));
		// From this entry to the end of the block, every put passes true as its last argument.
		fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put("CustIsn", new DbFieldMap("CustIsn", "CUSTOMERISN", "getCustIsn", true));
		fieldMap.put("NameLong", new DbFieldMap("NameLong", "NAMELONG", "getNameLong", true));
		fieldMap.put("NameShort", new DbFieldMap("NameShort", "NAMESHORT", "getNameShort", true));
		fieldMap.put("SecuredNature", new DbFieldMap("SecuredNature", "SECUREDNATURE", "getSecuredNature", true));
		fieldMap.put("LedgerNo", new DbFieldMap("LedgerNo", "LEDGERNO", "getLedgerNo", true));
		fieldMap.put("LedgerFolioNo", new DbFieldMap("LedgerFolioNo", "LEDGERFOLIONO", "getLedgerFolioNo", true));
		fieldMap.put("CustId", new DbFieldMap("CustId", "CUSTOMERID", "getCustId", true));
		// Boolean entries record the getter without a get prefix. The third argument here is the
		// method hasConsortiumAdvance itself, so the string must match that exact method name and
		// not a getX form.
		fieldMap.put("hasConsortiumAdvance", new DbFieldMap("hasConsortiumAdvance", "CONSORTIUMADVANCE", "hasConsortiumAdvance", true));
		fieldMap.put("hasNominee", new DbFieldMap("hasNominee", "NOMINEE", "hasNominee", true));
		fieldMap.put("hasJointHolders", new DbFieldMap("hasJointHolders", "JOINTHOLDERS", "hasJointHolders", true));
		fieldMap.put("StatementOfAcctFreq", new DbFieldMap("StatementOfAcctFreq", "STATEMENTOFACFREQ", "getStatementOfAcctFreq", true));
		fieldMap.put("PassbookLineNo", new DbFieldMap("PassbookLineNo", "PASSBOOKLINENO", "getPassbookLineNo", true));
		fieldMap.put("PassbookBalance", new DbFieldMap("PassbookBalance", "PASSBOOKBALANCE", "getPassbookBalance", true));
		fieldMap.put("LocalLedgerBalance", new DbFieldMap("LocalLedgerBalance", "LOCALLEDGERBALANCE", "getLocalLedgerBalance", true));
		// Columns can be shortened forms unrelated to the logical name. LocalAvailableBalance is
		// stored in LKLAVAILBAL. Code must therefore ask getDbColumnFor for the column instead of
		// upper-casing the name.
		fieldMap.put("LocalAvailableBalance", new DbFieldMap("LocalAvailableBalance", "LKLAVAILBAL", "getLocalAvailableBalance", true));
		fieldMap.put("OutstationFloat", new DbFieldMap("OutstationFloat", "OUTSTATIONFLOAT", "getOutstationFloat", true));
		fieldMap.put("LocalFloat", new DbFieldMap("LocalFloat", "LOCALFLOAT", "getLocalFloat", true));
		fieldMap.put("TotalFloat", new DbFieldMap("TotalFloat", "TOTALFLOAT", "getTotalFloat", true));
		fieldMap.put("DefiniteFloat", new DbFieldMap("DefiniteFloat", "DEFINITEFLOAT", "getDefiniteFloat", true));
		fieldMap.put("InstantCredit", new DbFieldMap("InstantCredit", "INSTANTCREDIT", "getInstantCredit", true));
		fieldMap.put("DrawingPower", new DbFieldMap("DrawingPower", "DRAWINGPOWER", "getDrawingPower", true));
		fieldMap.put("LimitCode", new DbFieldMap("LimitCode", "LIMITCODE", "getLimitCode", true));
		fieldMap.put("LimitSanctioned", new DbFieldMap("LimitSanctioned", "LIMITSANCTIONED", "getLimitSanctioned", true));
		fieldMap.put("AdhocLimit", new DbFieldMap("AdhocLimit", "ADHOCLIMIT", "getAdhocLimit", true));
		fieldMap.put("OpenDate", new DbFieldMap("OpenDate", "OPENDATE", "getOpenDate", true));
		fieldMap.put("LimitSanctionDate", new DbFieldMap("LimitSanctionDate", "LIMITSANCTIONDATE", "getLimitSanctionDate", true));
		fieldMap.put("SanctionLetter", new DbFieldMap("SanctionLetter", "SANCTIONLETTER", "getSanctionLetter", true));
		fieldMap.put("ReviewDate", new DbFieldMap("ReviewDate", "REVIEWDATE", "getReviewDate", true));
		fieldMap.put("FreezeCode", new DbFieldMap("FreezeCode", "FREEZECODE", "getFreezeCode", true));
		fieldMap.put("FreezeAmount", new DbFieldMap("FreezeAmount", "FREEZEAMOUNT", "getFreezeAmount", true));
		fieldMap.put("AcctStatus", new DbFieldMap("AcctStatus", "ACCOUNTSTATUS", "getAcctStatus", true));
		fieldMap.put("DormancyDate", new DbFieldMap("DormancyDate", "DORMANCYDATE", "getDormancyDate", true));
		fieldMap.put("InoperativeDate", new DbFieldMap("InoperativeDate", "INOPERATIVEDATE", "getInoperativeDate", true));
		fieldMap.put("EarmarkedFunds", new DbFieldMap("EarmarkedFunds", "EARMARKEDFUNDS", "getEarmarkedFunds", true));
		fieldMap.put("CashInterest", new DbFieldMap("CashInterest", "CASHINTEREST", "getCashInterest", true));
		fieldMap.put("TdsAmountInPrvsn", new DbFieldMap("TdsAmountInPrvsn", "TDSAMTINPRVSN", "getTdsAmountInPrvsn", true));
		fieldMap.put("TdsReceivable", new DbFieldMap("TdsReceivable", "TDSRECVBL", "getTdsReceivable", true));
		fieldMap.put("NumTransactions", new DbFieldMap("NumTransactions", "NOOFTRANSACTIONS", "getNumTransactions", true));
		fieldMap.put("LastTransactionDate", new DbFieldMap("LastTransactionDate", "LASTTXNDATE", "getLastTransactionDate", true));
		fieldMap.put("ClosingDate", new DbFieldMap("ClosingDate", "CLOSINGDATE", "getClosingDate", true));
		fieldMap.put("LastAvailableBalance", new DbFieldMap("LastAvailableBalance", "LASTAVAILBAL", "getLastAvailableBalance", true));
		fieldMap.put("LastLedgerBalance", new DbFieldMap("LastLedgerBalance", "LASTLEDGERBAL", "getLastLedgerBalance", true));
		fieldMap.put("TdReceiptNo", new DbFieldMap("TdReceiptNo", "TDRECEIPTNO", "getTdReceiptNo", true));
		fieldMap.put("UnitOfPeriod", new DbFieldMap("UnitOfPeriod", "UNITOFPERIOD", "getUnitOfPeriod", true));
		fieldMap.put("Period", new DbFieldMap("Period", "PERIOD", "getPeriod", true));
		fieldMap.put("MaturityDate", new DbFieldMap("MaturityDate", "MATURITYDATE", "getMaturityDate", true));
		fieldMap.put("TdPaymentMode", new DbFieldMap("TdPaymentMode", "TDPAYMENTMODE", "getTdPaymentMode", true));
		fieldMap.put("BaseModule", new DbFieldMap("BaseModule", "BASEMODULE", "getBaseModule", true));
		fieldMap.put("BaseScheme", new DbFieldMap("BaseScheme", "BASESCHEME", "getBaseScheme", true));
		fieldMap.put("BaseAcctNo", new DbFieldMap("BaseAcctNo", "BASEACCOUNTNO", "getBaseAcctNo", true));
		fieldMap.put("InterestRate", new DbFieldMap("InterestRate", "INTERESTRATE", "getInterestRate", true));
		fieldMap.put("PrincipleAmountLocal", new DbFieldMap("PrincipleAmountLocal", "PRNCPLAMTLOCAL", "getPrincipleAmountLocal", true));
		fieldMap.put("InterestPayableLocal", new DbFieldMap("InterestPayableLocal", "INTPAYABLELOCAL", "getInterestPayableLocal", true));
		fieldMap.put("InterestPaidLocal", new DbFieldMap("InterestPaidLocal", "INTPAIDLOCAL", "getInterestPaidLocal", true));
		fieldMap.put("MatAmountPayableLocal", new DbFieldMap("MatAmountPayableLocal", "MATAMTPYBLELOCAL", "getMatAmountPayableLocal", true));
		fieldMap.put("InstallmentAmountLocal", new DbFieldMap("InstallmentAmountLocal", "INSTLMNTAMTLCL", "getInstallmentAmountLocal", true));
		fieldMap.put("RoundsOfInstallments", new DbFieldMap("RoundsOfInstallments", "RDNOFINSTLMNTS", "getRoundsOfInstallments", true));
		fieldMap.put("RdInstallmentsPaid", new DbFieldMap("RdInstallmentsPaid", "RDINSTLMNTSPAID", "getRdInstallmentsPaid", true));
		fieldMap.put("NextInstallmentDueDate", new DbFieldMap("NextInstallmentDueDate", "NXTINSTLMNTDUEDT", "getNextInstallmentDueDate", true));
		fieldMap.put("RdInstallmentOverdue", new DbFieldMap("RdInstallmentOverdue", "RDINSTLMNTOVRDUE", "getRdInstallmentOverdue", true));
		fieldMap.put("RdAmountDue", new DbFieldMap("RdAmountDue", "RDAMOUNTDUE", "getRdAmountDue", true));
		fieldMap.put("TdNextDue", new DbFieldMap("TdNextDue", "TDNEXTDUE", "getTdNextDue", true));
		// The logical name and the recorded getter are both isLiened. The backing field is named
		// liened and the setter is setIsLiened, but only the getter name is kept here.
		fieldMap.put("isLiened", new DbFieldMap("isLiened", "LIENED", "isLiened", true));
		fieldMap.put("RenewalType", new DbFieldMap("RenewalType", "RENEWALTYPE", "getRenewalType", true));
		fieldMap.put("isPassbookIssued", new DbFieldMap("isPassbookIssued", "PASSBOOKISSUED", "isPassbookIssued", true));
		fieldMap.put("isProcessedFormTrType", new DbFieldMap("isProcessedFormTrType", "PRCSSDFRMTRTY", "isProcessedFormTrType", true));
		fieldMap.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId", true));
		fieldMap.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
		fieldMap.put("ApplyInterest", new DbFieldMap("ApplyInterest", "APPLYINTEREST", "getApplyInterest", true));
		fieldMap.put("InterestAccruedNotRecovered", new DbFieldMap("InterestAccruedNotRecovered", "INTACCRDNOTRECVRD", "getInterestAccruedNotRecovered", true));
		fieldMap.put("MoratoriumPeriod", new DbFieldMap("MoratoriumPeriod", "MORATORIUMPERIOD", "getMoratoriumPeriod", true));
		fieldMap.put("TypeOfClosure", new DbFieldMap("TypeOfClosure", "TYPEOFCLOSURE", "getTypeOfClosure", true));
		fieldMap.put("DisbursementDate", new DbFieldMap("DisbursementDate", "DISBURSEMENTDATE", "getDisbursementDate", true));
		fieldMap.put("DisbursementAmount", new DbFieldMap("DisbursementAmount", "DISBURSEMENTAMT", "getDisbursementAmount", true));
		fieldMap.put("NonPerformingAssetSinceDate", new DbFieldMap("NonPerformingAssetSinceDate", "NPASINCEDATE", "getNonPerformingAssetSinceDate", true));
		fieldMap.put("LastStatementPrintDate", new DbFieldMap("LastStatementPrintDate", "LASTSTMNTPRINTDT", "getLastStatementPrintDate", true));
		fieldMap.put("InterestPayRepayMode", new DbFieldMap("InterestPayRepayMode", "INTPAYREPAYMODE", "getInterestPayRepayMode", true));
		fieldMap.put("InterestPayChargedDate", new DbFieldMap("InterestPayChargedDate", "INTPAYCHARGEDDATE", "getInterestPayChargedDate", true));
		fieldMap.put("isPhotoScanned", new DbFieldMap("isPhotoScanned", "PHOTOGRAPHSCANNED", "isPhotoScanned", true));
		fieldMap.put("ShadowBalanceDebit", new DbFieldMap("ShadowBalanceDebit", "SHADOWBALDEBIT", "getShadowBalanceDebit", true));
		fieldMap.put("ShadowBalanceCredit", new DbFieldMap("ShadowBalanceCredit", "SHADOWBALCREDIT", "getShadowBalanceCredit", true));
		fieldMap.put("GracePeriodDocs", new DbFieldMap("GracePeriodDocs", "GRACEPERIODDOCS", "getGracePeriodDocs", true));
		fieldMap.put("NumChequeBooks", new DbFieldMap("NumChequeBooks", "NOOFCHEQUEBOOKS", "getNumChequeBooks", true));
		// A logical name that starts lower case, as here, is used exactly as written. The
		// PROP_NEED_REMINDER_LETTER constant carries the same spelling for callers.
		fieldMap.put("needReminderLetter", new DbFieldMap("needReminderLetter", "SNDRMNDRLTR", "needReminderLetter", true));
		fieldMap.put("applyTdDiscount", new DbFieldMap("applyTdDiscount", "TDAPPLYDISCNT", "applyTdDiscount", true));
		fieldMap.put("isSavingFixApplicable", new DbFieldMap("isSavingFixApplicable", "SAVIFIXAPPLICABLE", "isSavingFixApplicable", true));
		fieldMap.put("hasOdFacility", new DbFieldMap("hasOdFacility", "ODFACILITY", "hasOdFacility", true));
		fieldMap.put("LastUnitNo", new DbFieldMap("LastUnitNo", "LASTUNITNO", "getLastUnitNo", true));
		fieldMap.put("CurrencyCode", new DbFieldMap("CurrencyCode", "CURRENCYCODE", "getCurrencyCode", true));
		fieldMap.put("LedgerBalanceForeign", new DbFieldMap("LedgerBalanceForeign", "LJRBALFOREIGN", "getLedgerBalanceForeign", true));
		fieldMap.put("AvailableBalanceForeign", new DbFieldMap("AvailableBalanceForeign", "AVLBLBALFRGN", "getAvailableBalanceForeign", true));
		fieldMap.put("ExchangeRate", new DbFieldMap("ExchangeRate", "EXCHANGERATE", "getExchangeRate", true));
		fieldMap.put("LastAvailableForeign", new DbFieldMap("LastAvailableForeign", "LASTAVAILFOREIGN", "getLastAvailableForeign", true));
		fieldMap.put("LastLedgerBalanceForeign", new DbFieldMap("LastLedgerBalanceForeign", "LASTLJRBALFOREIGN", "getLastLedgerBalanceForeign", true));
		fieldMap.put("PrincipleAmountForeign", new DbFieldMap("PrincipleAmountForeign", "PRNCPLAMTFORGN", "getPrincipleAmountForeign", true));
		fieldMap.put("AcctInModification", new DbFieldMap("AcctInModification", "ACINMDFCTN", "getAcctInModification", true));
		fieldMap.put("stopForeignTxn", new DbFieldMap("stopForeignTxn", "STOPFORTXN", "stopForeignTxn", true));
		fieldMap.put("ConsortiumLeadBank", new DbFieldMap("ConsortiumLeadBank", "CONSORTIUMLEADBANK", "getConsortiumLeadBank", true));
		fieldMap.put("IntroducerBranch", new DbFieldMap("IntroducerBranch", "INTRODUCERBRANCH", "getIntroducerBranch", true));
		fieldMap.put("IntroducerModule", new DbFieldMap("IntroducerModule", "INTRODUCERMODULE", "getIntroducerModule", true));
		fieldMap.put("IntroducerScheme", new DbFieldMap("IntroducerScheme", "INTRODUCERSCHEME", "getIntroducerScheme", true));
		fieldMap.put("IntroducerAcctNo", new DbFieldMap("IntroducerAcctNo", "INTRODUCERACNO", "getIntroducerAcctNo", true));
		fieldMap.put("IntroducerIsn", new DbFieldMap("IntroducerIsn", "INTRODUCERISN", "getIntroducerIsn", true));
		fieldMap.put("IntroducerName", new DbFieldMap("IntroducerName", "INTRODUCERNAME", "getIntroducerName", true));
		fieldMap.put("Category", new DbFieldMap("Category", "CATEGORY", "getCategory", true));
		fieldMap.put("TdAmountPayable", new DbFieldMap("TdAmountPayable", "TDAMOUNTPAYABLE", "getTdAmountPayable", true));
		fieldMap.put("isTdExemptRenewal", new DbFieldMap("isTdExemptRenewal", "TDEXEMPTRENEWAL", "isTdExemptRenewal", true));
		fieldMap.put("MarginPc", new DbFieldMap("MarginPc", "MARGINPC", "getMarginPc", true));
		fieldMap.put("DocSubmissionDate", new DbFieldMap("DocSubmissionDate", "DOCSUBMISSIONDATE", "getDocSubmissionDate", true));
		fieldMap.put("BaseAcctIsn", new DbFieldMap("BaseAcctIsn", "BASEACCOUNTISN", "getBaseAcctIsn", true));
		fieldMap.put("BaseBranch", new DbFieldMap("BaseBranch", "BASEBRANCH", "getBaseBranch", true));
		fieldMap.put("SubLimitCode", new DbFieldMap("SubLimitCode", "SUBLIMITCODE", "getSubLimitCode", true));
		fieldMap.put("LienAmount", new DbFieldMap("LienAmount", "LIENAMOUNT", "getLienAmount", true));
		fieldMap.put("hasAcctWiseInterestRate", new DbFieldMap("hasAcctWiseInterestRate", "ACCTWISEINTRATE", "hasAcctWiseInterestRate", true));
		// AutoRenewalCount and the AutoRencnt entry further down are two separate entries with
		// their own columns, AUTORENEWCOUNT and AUTORENCNT. Setting one leaves the other
		// unchanged.
		fieldMap.put("AutoRenewalCount", new DbFieldMap("AutoRenewalCount", "AUTORENEWCOUNT", "getAutoRenewalCount", true));
		fieldMap.put("DayOpenLedgerBalance", new DbFieldMap("DayOpenLedgerBalance", "DAYOPNLEDGERBAL", "getDayOpenLedgerBalance", true));
		fieldMap.put("DayOpenAvailableBalance", new DbFieldMap("DayOpenAvailableBalance", "DAYOPNAVAILBAL", "getDayOpenAvailableBalance", true));
		fieldMap.put("AutoRencnt", new DbFieldMap("AutoRencnt", "AUTORENCNT", "getAutoRencnt", true));
		fieldMap.put("NumUpdates", new DbFieldMap("NumUpdates", "NOOFUPDATES", "getNumUpdates", true));
		fieldMap.put("MoratoriumFrom", new DbFieldMap("MoratoriumFrom", "MORATORIUMFROM", "getMoratoriumFrom", true));
		fieldMap.put("MoratoriumTo", new DbFieldMap("MoratoriumTo", "MORATORIUMTO", "getMoratoriumTo", true));
		fieldMap.put("ContractSerialNo", new DbFieldMap("ContractSerialNo", "CONTRACTSRLNO", "getContractSerialNo", true));
		fieldMap.put("ReactivatedDate", new DbFieldMap("ReactivatedDate", "REACTIVATEDDATE", "getReactivatedDate", true));
		fieldMap.put("hasLoanAgainstFixDeposit", new DbFieldMap("hasLoanAgainstFixDeposit", "LOANAGAINSTFD", "hasLoanAgainstFixDeposit", true));
		fieldMap.put("LastInterestProvidedDate", new DbFieldMap("LastInterestProvidedDate", "LASTINTPROVDATE", "getLastInterestProvidedDate", true));
		fieldMap.put("LeadBankShare", new DbFieldMap("LeadBankShare", "LEADBANKSHARE", "getLeadBankShare", true));
		fieldMap.put("OurBankShare", new DbFieldMap("OurBankShare", "OURBANKSHARE", "getOurBankShare", true));
		fieldMap.put("Proprietor", new DbFieldMap("Proprietor", "PROPRIETOR", "getProprietor", true));
		fieldMap.put("RdPenaltyPaid", new DbFieldMap("RdPenaltyPaid", "RDPENALTYPAID", "getRdPenaltyPaid", true));
		fieldMap.put("AgentCode", new DbFieldMap("AgentCode", "AGENTCODE", "getAgentCode", true));
		fieldMap.put("OldAcctNo", new DbFieldMap("OldAcctNo", "OLDACCOUNTNO", "getOldAcctNo", true));
		fieldMap.put("InterestBalance", new DbFieldMap("InterestBalance", "INTERESTBAL", "getInterestBalance", true));
		fieldMap.put("PrincipleBalance", new DbFieldMap("PrincipleBalance", "PRINCIPLEBAL", "getPrincipleBalance", true));
		fieldMap.put("BpSanctionedLimit", new DbFieldMap("BpSanctionedLimit", "BPSNCTLMT", "getBpSanctionedLimit", true));
		fieldMap.put("BdSanctionedLimit", new DbFieldMap("BdSanctionedLimit", "BDSNCTLMT", "getBdSanctionedLimit", true));
		fieldMap.put("BpAvailedLimit", new DbFieldMap("BpAvailedLimit", "BPAVAILEDLMT", "getBpAvailedLimit", true));
		fieldMap.put("BdAvailedLimit", new DbFieldMap("BdAvailedLimit", "BDAVAILEDLMT", "getBdAvailedLimit", true));
		fieldMap.put("AddrForCorresp", new DbFieldMap("AddrForCorresp", "ADDRESSFORCORR", "getAddrForCorresp", true));
		fieldMap.put("ChargeBalance", new DbFieldMap("ChargeBalance", "CHARGEBAL", "getChargeBalance", true));
		fieldMap.put("Preferredac", new DbFieldMap("Preferredac", "PREFERREDAC", "getPreferredac", true));
		fieldMap.put("isSubsidyInProducts", new DbFieldMap("isSubsidyInProducts", "SUBSIDYINPROD", "isSubsidyInProducts", true));
		fieldMap.put("isBioMetricAcc", new DbFieldMap("isBioMetricAcc", "BIOMETRICACC", "isBioMetricAcc", true));
		fieldMap.put("RebateRate", new DbFieldMap("RebateRate", "REBATERATE", "getRebateRate", true));
		fieldMap.put("SuiteFiled", new DbFieldMap("SuiteFiled", "SUITEFILED", "getSuiteFiled", true));
		fieldMap.put("PeriodDays", new DbFieldMap("PeriodDays", "PERIODDAYS", "getPeriodDays", true));
		// The logical name OthersDeposit has no is prefix, yet the recorded getter is
		// isOthersDeposit. The key and the getter string are independent, so a lookup by
		// "OthersDeposit" still yields the right method name.
		fieldMap.put("OthersDeposit", new DbFieldMap("OthersDeposit", "OTHERSDEPO", "isOthersDeposit", true));
		fieldMap.put("DifferInterestRate", new DbFieldMap("DifferInterestRate", "DIFINTRATE", "getDifferInterestRate", true));
		fieldMap.put("InterestRecoverUpToDate", new DbFieldMap("InterestRecoverUpToDate", "INTRECUPTODT", "getInterestRecoverUpToDate", true));
		fieldMap.put("LastChangeNo", new DbFieldMap("LastChangeNo", "LASTCHANGENO", "getLastChangeNo", true));
		fieldMap.put("LosFileNumber", new DbFieldMap("LosFileNumber", "LOSFILENUMBER", "getLosFileNumber", true));
		// To add a column, put one more entry in this block and add a PROP_ constant with the same
		// logical name. Also add a field and a getter whose name equals the third argument here.
		fieldMap.put("isNameEditAllowed", new DbFieldMap("isNameEditAllowed", "NAMEEDITALLOWED", "isNameEditAllowed", true));
	}


	/**
	 * Leaves every field at its Java default until setters or a subclass fill it. Numeric and
	 * boolean fields start at 0 or false; String and Date fields start at null.
	 */
	public CustomerAccountBase() {
		super();
	}
	/**
	 * Passes the RowSet straight to the AccountBase constructor; this class reads nothing from it
	 * itself.
	 */
	public CustomerAccountBase(RowSet rset) {
		super(rset);
	}

	/**
	 * Returned by getTableName. Every column named in fieldMap is a column of this table.
	 */
	public static final String TABLE_NAME = "ACCOUNTMASTER";

	// attribute keys
	public static final String PROP_BANK = "Bank";
	/**
	 * Callers should pass these constants to getDbColumnFor, isModifiable and getGetterMethodFor
	 * rather than string literals. Each value must equal a fieldMap key exactly, spelling and case
	 * included, for the lookup to find an entry.
	 */
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_NAME_LONG = "NameLong";
	public static final String PROP_NAME_SHORT = "NameShort";
	public static final String PROP_SECURED_NATURE = "SecuredNature";
	public static final String PROP_LEDGER_NO = "LedgerNo";
	public static final String PROP_LEDGER_FOLIO_NO = "LedgerFolioNo";
	public static final String PROP_CUST_ID = "CustId";
	/**
	 * For boolean properties the value keeps the has or is prefix, matching both the fieldMap key
	 * and the getter spelling.
	 */
	public static final String PROP_HAS_CONSORTIUM_ADVANCE = "hasConsortiumAdvance";
	public static final String PROP_HAS_NOMINEE = "hasNominee";
	public static final String PROP_HAS_JOINT_HOLDERS = "hasJointHolders";
	public static final String PROP_STATEMENT_OF_ACCT_FREQ = "StatementOfAcctFreq";
	public static final String PROP_PASSBOOK_LINE_NO = "PassbookLineNo";
	public static final String PROP_PASSBOOK_BALANCE = "PassbookBalance";
	public static final String PROP_LOCAL_LEDGER_BALANCE = "LocalLedgerBalance";
	public static final String PROP_LOCAL_AVAILABLE_BALANCE = "LocalAvailableBalance";
	public static final String PROP_OUTSTATION_FLOAT = "OutstationFloat";
	public static final String PROP_LOCAL_FLOAT = "LocalFloat";
	public static final String PROP_TOTAL_FLOAT = "TotalFloat";
	public static final String PROP_DEFINITE_FLOAT = "DefiniteFloat";
	public static final String PROP_INSTANT_CREDIT = "InstantCredit";
	public static final String PROP_DRAWING_POWER = "DrawingPower";
	public static final String PROP_LIMIT_CODE = "LimitCode";
	public static final String PROP_LIMIT_SANCTIONED = "LimitSanctioned";
	public static final String PROP_ADHOC_LIMIT = "AdhocLimit";
	public static final String PROP_OPEN_DATE = "OpenDate";
	public static final String PROP_LIMIT_SANCTION_DATE = "LimitSanctionDate";
	public static final String PROP_SANCTION_LETTER = "SanctionLetter";
	public static final String PROP_REVIEW_DATE = "ReviewDate";
	public static final String PROP_FREEZE_CODE = "FreezeCode";
	public static final String PROP_FREEZE_AMOUNT = "FreezeAmount";
	public static final String PROP_ACCT_STATUS = "AcctStatus";
	public static final String PROP_DORMANCY_DATE = "DormancyDate";
	public static final String PROP_INOPERATIVE_DATE = "InoperativeDate";
	public static final String PROP_EARMARKED_FUNDS = "EarmarkedFunds";
	public static final String PROP_CASH_INTEREST = "CashInterest";
	public static final String PROP_TDS_AMOUNT_IN_PRVSN = "TdsAmountInPrvsn";
	public static final String PROP_TDS_RECEIVABLE = "TdsReceivable";
	public static final String PROP_NUM_TRANSACTIONS = "NumTransactions";
	public static final String PROP_LAST_TRANSACTION_DATE = "LastTransactionDate";
	public static final String PROP_CLOSING_DATE = "ClosingDate";
	public static final String PROP_LAST_AVAILABLE_BALANCE = "LastAvailableBalance";
	public static final String PROP_LAST_LEDGER_BALANCE = "LastLedgerBalance";
	public static final String PROP_TD_RECEIPT_NO = "TdReceiptNo";
	public static final String PROP_UNIT_OF_PERIOD = "UnitOfPeriod";
	public static final String PROP_PERIOD = "Period";
	public static final String PROP_MATURITY_DATE = "MaturityDate";
	public static final String PROP_TD_PAYMENT_MODE = "TdPaymentMode";
	public static final String PROP_BASE_MODULE = "BaseModule";
	public static final String PROP_BASE_SCHEME = "BaseScheme";
	public static final String PROP_BASE_ACCT_NO = "BaseAcctNo";
	public static final String PROP_INTEREST_RATE = "InterestRate";
	public static final String PROP_PRINCIPLE_AMOUNT_LOCAL = "PrincipleAmountLocal";
	public static final String PROP_INTEREST_PAYABLE_LOCAL = "InterestPayableLocal";
	public static final String PROP_INTEREST_PAID_LOCAL = "InterestPaidLocal";
	public static final String PROP_MAT_AMOUNT_PAYABLE_LOCAL = "MatAmountPayableLocal";
	public static final String PROP_INSTALLMENT_AMOUNT_LOCAL = "InstallmentAmountLocal";
	public static final String PROP_ROUNDS_OF_INSTALLMENTS = "RoundsOfInstallments";
	public static final String PROP_RD_INSTALLMENTS_PAID = "RdInstallmentsPaid";
	public static final String PROP_NEXT_INSTALLMENT_DUE_DATE = "NextInstallmentDueDate";
	public static final String PROP_RD_INSTALLMENT_OVERDUE = "RdInstallmentOverdue";
	public static final String PROP_RD_AMOUNT_DUE = "RdAmountDue";
	public static final String PROP_TD_NEXT_DUE = "TdNextDue";
	/**
	 * The value is "isLiened", the same text as the getter name and not the field name liened.
	 */
	public static final String PROP_IS_LIENED = "isLiened";
	public static final String PROP_RENEWAL_TYPE = "RenewalType";
	public static final String PROP_IS_PASSBOOK_ISSUED = "isPassbookIssued";
	public static final String PROP_IS_PROCESSED_FORM_TR_TYPE = "isProcessedFormTrType";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_APPLY_INTEREST = "ApplyInterest";
	public static final String PROP_INTEREST_ACCRUED_NOT_RECOVERED = "InterestAccruedNotRecovered";
	public static final String PROP_MORATORIUM_PERIOD = "MoratoriumPeriod";
	public static final String PROP_TYPE_OF_CLOSURE = "TypeOfClosure";
	public static final String PROP_DISBURSEMENT_DATE = "DisbursementDate";
	public static final String PROP_DISBURSEMENT_AMOUNT = "DisbursementAmount";
	public static final String PROP_NON_PERFORMING_ASSET_SINCE_DATE = "NonPerformingAssetSinceDate";
	public static final String PROP_LAST_STATEMENT_PRINT_DATE = "LastStatementPrintDate";
	public static final String PROP_INTEREST_PAY_REPAY_MODE = "InterestPayRepayMode";
	public static final String PROP_INTEREST_PAY_CHARGED_DATE = "InterestPayChargedDate";
	public static final String PROP_IS_PHOTO_SCANNED = "isPhotoScanned";
	public static final String PROP_SHADOW_BALANCE_DEBIT = "ShadowBalanceDebit";
	public static final String PROP_SHADOW_BALANCE_CREDIT = "ShadowBalanceCredit";
	public static final String PROP_GRACE_PERIOD_DOCS = "GracePeriodDocs";
	public static final String PROP_NUM_CHEQUE_BOOKS = "NumChequeBooks";
	public static final String PROP_NEED_REMINDER_LETTER = "needReminderLetter";
	public static final String PROP_APPLY_TD_DISCOUNT = "applyTdDiscount";
	public static final String PROP_IS_SAVING_FIX_APPLICABLE = "isSavingFixApplicable";
	public static final String PROP_HAS_OD_FACILITY = "hasOdFacility";
	public static final String PROP_LAST_UNIT_NO = "LastUnitNo";
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";
	public static final String PROP_LEDGER_BALANCE_FOREIGN = "LedgerBalanceForeign";
	public static final String PROP_AVAILABLE_BALANCE_FOREIGN = "AvailableBalanceForeign";
	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";
	public static final String PROP_LAST_AVAILABLE_FOREIGN = "LastAvailableForeign";
	public static final String PROP_LAST_LEDGER_BALANCE_FOREIGN = "LastLedgerBalanceForeign";
	public static final String PROP_PRINCIPLE_AMOUNT_FOREIGN = "PrincipleAmountForeign";
	public static final String PROP_ACCT_IN_MODIFICATION = "AcctInModification";
	public static final String PROP_STOP_FOREIGN_TXN = "stopForeignTxn";
	public static final String PROP_CONSORTIUM_LEAD_BANK = "ConsortiumLeadBank";
	public static final String PROP_INTRODUCER_BRANCH = "IntroducerBranch";
	public static final String PROP_INTRODUCER_MODULE = "IntroducerModule";
	public static final String PROP_INTRODUCER_SCHEME = "IntroducerScheme";
	public static final String PROP_INTRODUCER_ACCT_NO = "IntroducerAcctNo";
	public static final String PROP_INTRODUCER_ISN = "IntroducerIsn";
	public static final String PROP_INTRODUCER_NAME = "IntroducerName";
	public static final String PROP_CATEGORY = "Category";
	public static final String PROP_TD_AMOUNT_PAYABLE = "TdAmountPayable";
	public static final String PROP_IS_TD_EXEMPT_RENEWAL = "isTdExemptRenewal";
	public static final String PROP_MARGIN_PC = "MarginPc";
	public static final String PROP_DOC_SUBMISSION_DATE = "DocSubmissionDate";
	public static final String PROP_BASE_ACCT_ISN = "BaseAcctIsn";
	public static final String PROP_BASE_BRANCH = "BaseBranch";
	public static final String PROP_SUB_LIMIT_CODE = "SubLimitCode";
	public static final String PROP_LIEN_AMOUNT = "LienAmount";
	public static final String PROP_HAS_ACCT_WISE_INTEREST_RATE = "hasAcctWiseInterestRate";
	public static final String PROP_AUTO_RENEWAL_COUNT = "AutoRenewalCount";
	public static final String PROP_DAY_OPEN_LEDGER_BALANCE = "DayOpenLedgerBalance";
	public static final String PROP_DAY_OPEN_AVAILABLE_BALANCE = "DayOpenAvailableBalance";
	public static final String PROP_AUTO_RENCNT = "AutoRencnt";
	public static final String PROP_NUM_UPDATES = "NumUpdates";
	public static final String PROP_MORATORIUM_FROM = "MoratoriumFrom";
	public static final String PROP_MORATORIUM_TO = "MoratoriumTo";
	public static final String PROP_CONTRACT_SERIAL_NO = "ContractSerialNo";
	public static final String PROP_REACTIVATED_DATE = "ReactivatedDate";
	public static final String PROP_HAS_LOAN_AGAINST_FIX_DEPOSIT = "hasLoanAgainstFixDeposit";
	public static final String PROP_LAST_INTEREST_PROVIDED_DATE = "LastInterestProvidedDate";
	public static final String PROP_LEAD_BANK_SHARE = "LeadBankShare";
	public static final String PROP_OUR_BANK_SHARE = "OurBankShare";
	public static final String PROP_PROPRIETOR = "Proprietor";
	public static final String PROP_RD_PENALTY_PAID = "RdPenaltyPaid";
	public static final String PROP_AGENT_CODE = "AgentCode";
	public static final String PROP_OLD_ACCT_NO = "OldAcctNo";
	public static final String PROP_INTEREST_BALANCE = "InterestBalance";
	public static final String PROP_PRINCIPLE_BALANCE = "PrincipleBalance";
	public static final String PROP_BP_SANCTIONED_LIMIT = "BpSanctionedLimit";
	public static final String PROP_BD_SANCTIONED_LIMIT = "BdSanctionedLimit";
	public static final String PROP_BP_AVAILED_LIMIT = "BpAvailedLimit";
	public static final String PROP_BD_AVAILED_LIMIT = "BdAvailedLimit";
	public static final String PROP_ADDR_FOR_CORRESP = "AddrForCorresp";
	public static final String PROP_CHARGE_BALANCE = "ChargeBalance";
	public static final String PROP_PREFERREDAC = "Preferredac";
	public static final String PROP_IS_SUBSIDY_IN_PRODUCTS = "isSubsidyInProducts";
	public static final String PROP_IS_BIO_METRIC_ACC = "isBioMetricAcc";
	public static final String PROP_REBATE_RATE = "RebateRate";
	public static final String PROP_SUITE_FILED = "SuiteFiled";
	public static final String PROP_PERIODDAYS = "PeriodDays";
	public static final String PROP_OTHERS_DEPOSIT = "OthersDeposit";
	public static final String PROP_DIFFER_INTEREST_RATE = "DifferInterestRate";
	public static final String PROP_INTEREST_RECOVER_UP_TO_DATE = "InterestRecoverUpToDate";
	public static final String PROP_LAST_CHANGE_NO = "LastChangeNo";
	/**
	 * The constant's name says FILE_NO, but its value, which is what lookups use, is
	 * "LosFileNumber".
	 */
	public static final String PROP_LOS_FILE_NO = "LosFileNumber";
	public static final String PROP_IS_NAME_EDIT_ALLOWED = "isNameEditAllowed";
	/**
	 * Holds logical names, not column names, in the order Bank, Branch, Module, Scheme, AcctNo. To
	 * reach the key columns, pass each through getDbColumnFor; for example AcctNo becomes
	 * ACCOUNTNO.
	 */
	private static final String[] primaryKeyNames = new String[] { "Bank", "Branch", "Module", "Scheme", "AcctNo" };

	/**
	 * Fields reuse the logical names as their own names, mostly capitalised. That is why most
	 * setters assign without this: the lower-case parameter does not shadow the field.
	 */
	private String Bank;
	private String Branch;
	private String Module;
	private String Scheme;
	private String AcctNo;
	/**
	 * A primitive long, so an instance built by the no-argument constructor reports 0 here. The
	 * same holds for CustIsn, and there is no separate marker for an absent value.
	 */
	private long AcctIsn;
	private long CustIsn;
	private String NameLong;
	private String NameShort;
	private String SecuredNature;
	/**
	 * LedgerNo and LedgerFolioNo are int fields, so they default to 0 and hold only values within
	 * the int range.
	 */
	private int LedgerNo;
	private int LedgerFolioNo; // LEDGERFOLIONO
	private String CustId; // ACCOUNTMASTER.CUSTOMERID
	/**
	 * The field and the getter hasConsortiumAdvance share one name. That is legal because Java
	 * keeps fields and methods apart, but it is why the setter must write this. to reach the
	 * field.
	 */
	private boolean hasConsortiumAdvance;
	private boolean hasNominee;
	private boolean hasJointHolders;
	private String StatementOfAcctFreq; // STATEMENTOFACFREQ
	private int PassbookLineNo; // PASSBOOKLINENO
	/**
	 * Amounts in this class are held as double, and every balance, float, limit and rate field
	 * below follows the same type.
	 */
	private double PassbookBalance; // PASSBOOKBALANCE
	private double LocalLedgerBalance; // LOCALLEDGERBALANCE
	private double LocalAvailableBalance; // LKLAVAILBAL
	private double OutstationFloat; // OUTSTATIONFLOAT
	private double LocalFloat; // LOCALFLOAT
	private double TotalFloat; // TOTALFLOAT
	private double DefiniteFloat; // DEFINITEFLOAT
	private double InstantCredit; // INSTANTCREDIT
	private double DrawingPower; // DRAWINGPOWER
	private String LimitCode; // LIMITCODE
	private double LimitSanctioned; // LIMITSANCTIONED
	private double AdhocLimit; // ADHOCLIMIT
	/**
	 * Date fields use java.sql.Date, the JDBC type for SQL DATE values. They are object references
	 * and start as null, unlike the primitive fields.
	 */
	private Date OpenDate; // OPENDATE
	private Date LimitSanctionDate; // LIMITSANCTIONDATE
	private String SanctionLetter; // SANCTIONLETTER
	private Date ReviewDate; // REVIEWDATE
	private String FreezeCode; // FREEZECODE
	private double FreezeAmount; // FREEZEAMOUNT
	private String AcctStatus; // ACCOUNTSTATUS
	private Date DormancyDate;   // DORMANCYDATE
	private Date InoperativeDate; // INOPERATIVEDATE
	private double EarmarkedFunds; // EARMARKEDFUNDS
	private double CashInterest; // CASHINTEREST
	private double TdsAmountInPrvsn; // TDSAMTINPRVSN
	private double TdsReceivable; // TDSRECVBL
	private int NumTransactions; // NOOFTRANSACTIONS
	private Date LastTransactionDate; // LASTTXNDATE
	private Date ClosingDate; // CLOSINGDATE
	private double LastAvailableBalance; // LASTAVAILBAL
	private double LastLedgerBalance; // LASTLEDGERBAL
	private long TdReceiptNo; // TDRECEIPTNO
	private String UnitOfPeriod; // UNITOFPERIOD
	private int Period; // PERIOD
	private Date MaturityDate; // MATURITYDATE
	private String TdPaymentMode; // TDPAYMENTMODE
	private String BaseModule; // BASEMODULE
	private String BaseScheme;// BASESCHEME
	private String BaseAcctNo; // BASEACCOUNTNO
	private double InterestRate; // INTERESTRATE
	private double PrincipleAmountLocal; // PRNCPLAMTLOCAL
	private double InterestPayableLocal; // INTPAYABLELOCAL
	private double InterestPaidLocal; // INTPAIDLOCAL
	private double MatAmountPayableLocal; // MATAMTPYBLELOCAL
	private double InstallmentAmountLocal; // INSTLMNTAMTLCL
	private int RoundsOfInstallments; // RDNOFINSTLMNTS
	private int RdInstallmentsPaid; // RDINSTLMNTSPAID
	private Date NextInstallmentDueDate; // NXTINSTLMNTDUEDT
	private int RdInstallmentOverdue; // RDINSTLMNTOVRDUE
	private double RdAmountDue; // RDAMOUNTDUE
	private Date TdNextDue;// TDNEXTDUE
	/**
	 * Named liened, without the is prefix that the logical name, the getter and the PROP_ constant
	 * all carry.
	 */
	private boolean liened; // LIENED
	private String RenewalType; // RENEWALTYPE
	private boolean isPassbookIssued; // PASSBOOKISSUED
	private boolean isProcessedFormTrType; // PRCSSDFRMTRTY
	private String UserId; // USERID
	private String OfficerId; // OFFICERID
	private String ApplyInterest; // APPLYINTEREST
	/**
	 * fieldMap ties this field, through getInterestAccruedNotRecovered, to the column
	 * INTACCRDNOTRECVRD.
	 */
	private double InterestAccruedNotRecovered;
	private int MoratoriumPeriod; // MORATORIUMPERIOD
	private String TypeOfClosure; // TYPEOFCLOSURE
	private Date DisbursementDate; // DISBURSEMENTDATE
	/**
	 * fieldMap maps DisbursementAmount to the column DISBURSEMENTAMT; DisbursementDate goes to
	 * DISBURSEMENTDATE.
	 */
	private double DisbursementAmount;
	private Date NonPerformingAssetSinceDate;
	private Date LastStatementPrintDate;
	private String InterestPayRepayMode; // INTPAYREPAYMODE
	private Date InterestPayChargedDate;
	private boolean isPhotoScanned;
	private double ShadowBalanceDebit; // SHADOWBALDEBIT
	private double ShadowBalanceCredit; // SHADOWBALCREDIT
	private int GracePeriodDocs;
	private int NumChequeBooks; // NOOFCHEQUEBOOKS
	private boolean needReminderLetter; // SNDRMNDRLTR
	private boolean applyTdDiscount; // TDAPPLYDISCNT
	private boolean isSavingFixApplicable; // SAVIFIXAPPLICABLE
	private boolean hasOdFacility; // ODFACILITY
	private long LastUnitNo; // LASTUNITNO
	private String CurrencyCode; // CURRENCYCODE
	private double LedgerBalanceForeign; // LJRBALFOREIGN
	private double AvailableBalanceForeign; // AVLBLBALFRGN
	private double ExchangeRate; // EXCHANGERATE
	private double LastAvailableForeign; // LASTAVAILFOREIGN
	private double LastLedgerBalanceForeign; // LASTLJRBALFOREIGN
	private double PrincipleAmountForeign; // PRNCPLAMTFORGN
	private String AcctInModification; // ACINMDFCTN
	private boolean stopForeignTxn; // STOPFORTXN
	private String ConsortiumLeadBank; // CONSORTIUMLEADBANK
	private String IntroducerBranch; // INTRODUCERBRANCH
	private String IntroducerModule; // INTRODUCERMODULE
	private String IntroducerScheme; // INTRODUCERSCHEME
	private String IntroducerAcctNo; // INTRODUCERACNO
	private long IntroducerIsn; // INTRODUCERISN
	private String IntroducerName;
	private String Category;
	private double TdAmountPayable;// TDAMOUNTPAYABLE
	private boolean isTdExemptRenewal; // TDEXEMPTRENEWAL
	private double MarginPc; // MARGINPC
	private Date DocSubmissionDate; // DOCSUBMISSIONDATE
	private long BaseAcctIsn; // BASEACCOUNTISN
	private String BaseBranch; // BASEBRANCH
	private String SubLimitCode; // SUBLIMITCODE
	private double LienAmount; // LIENAMOUNT
	private boolean hasAcctWiseInterestRate; // ACCTWISEINTRATE
	private int AutoRenewalCount; // AUTORENEWCOUNT
	private double DayOpenLedgerBalance; // DAYOPNLEDGERBAL
	private double DayOpenAvailableBalance; // DAYOPNAVAILBAL
	private long AutoRencnt; // AUTORENCNT
	private long NumUpdates; // NOOFUPDATES
	private Date MoratoriumFrom; // MORATORIUMFROM
	/**
	 * fieldMap maps this field to the column MORATORIUMTO. Nothing in this class checks it against
	 * MoratoriumFrom.
	 */
	private Date MoratoriumTo; 
	private long ContractSerialNo; // CONTRACTSRLNO
	private Date ReactivatedDate; 
	private boolean hasLoanAgainstFixDeposit; 
	private Date LastInterestProvidedDate; // LASTINTPROVDATE
	private double LeadBankShare; // LEADBANKSHARE
	private double OurBankShare; // OURBANKSHARE
	private String Proprietor; // PROPRIETOR
	private double RdPenaltyPaid; // RDPENALTYPAID
	private String AgentCode; // AGENTCODE
	private String OldAcctNo; // OLDACCOUNTNO
	private double InterestBalance; // INTERESTBAL
	/**
	 * fieldMap maps this field to the column PRINCIPLEBAL, read through getPrincipleBalance.
	 */
	private double PrincipleBalance; 
	private double BpSanctionedLimit; // BPSNCTLMT
	private double BdSanctionedLimit; // BDSNCTLMT
	private double BpAvailedLimit; // BPAVAILEDLMT
	private double BdAvailedLimit; // BDAVAILEDLMT
	/**
	 * Held as an int rather than a String; getAddrForCorresp and setAddrForCorresp use int as
	 * well.
	 */
	private int AddrForCorresp; // ADDRESSFORCORR
	private double ChargeBalance; // CHARGEBAL
	private String Preferredac; // PREFERREDAC
	private boolean isSubsidyInProducts; // SUBSIDYINPROD
	private boolean isBioMetricAcc; // BIOMETRICACC
	private double RebateRate; // REBATERATE
	private String SuiteFiled; // SUITEFILED
	private int PeriodDays; // PERIODDAYS
	/**
	 * Named without a prefix, while its getter is isOthersDeposit and its setter is
	 * setOthersDeposit.
	 */
	private boolean OthersDeposit; 
	private double DifferInterestRate; 
	private Date InterestRecoverUpToDate; // INTRECUPTODT
	private long LastChangeNo; // LASTCHANGENO
	private String LosFileNumber; // LOSFILENUMBER
	private boolean isNameEditAllowed; // NAMEEDITALLOWED


	/**
	 * Returns the same static array to every caller. A caller that writes into it changes the key
	 * list seen by all instances, so copy the array before editing.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyNames;
	}
	/**
	 * Returns ACCOUNTMASTER for every instance unless a subclass overrides this method.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}
	/**
	 * Builds a fresh String array on each call from fieldMap's ordered key list. toArray is handed
	 * a new empty array, so a caller may change the result without touching fieldMap.
	 * getReverseMapping loops over this array.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Finds the DbFieldMap for a logical name and returns its column; for example "TdsReceivable"
	 * gives "TDSRECVBL". The name must match a key exactly. If fieldMap.get returns null for an
	 * unknown name, the next call throws NullPointerException.
	 */
	public String getDbColumnFor(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalName);
		return map.getDbColName();
	}

	/**
	 * Reports the flag stored with the entry. For this class it is false only for Bank, Branch,
	 * Module, Scheme and AcctNo, and true for every other name. It shares getDbColumnFor's lookup
	 * rule and its behaviour on unknown names.
	 */
	public boolean isModifiable(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalName);
		return map.isModifiable();
	}
	/**
	 * Returns the method name as a String, for example "isPassbookIssued" for isPassbookIssued and
	 * "getCustId" for CustId. Boolean entries do not follow a get prefix, so callers must use the
	 * returned name rather than build one.
	 */
	public String getGetterMethodFor(String logicalName) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalName);
		return map.getGetterMethodName();
	}

	/**
	 * Inverts fieldMap so that a column name can be turned back into a logical name; for example
	 * "LKLAVAILBAL" maps to "LocalAvailableBalance". The result is built on the first call and
	 * then reused by every instance, because reverseMap is static.
	 */
	public HashMap getReverseMapping() {
		String[] logicalNames = getLogicalFields();
		if (logicalNames == null)
			return null;
		// Check-then-build runs without a lock. Two threads arriving together may each build a map
		// and the last assignment wins. Both maps come from the same fieldMap, and callers only
		// ever receive a fully filled map.
		if (reverseMap == null) {
			HashMap map = new HashMap(logicalNames.length);
			String logicalName, dbColName;
			for (int i = 0 ; i < logicalNames.length; i++) {
				logicalName = logicalNames[i];
				dbColName = getDbColumnFor(logicalName);
				// Keys are column names and values are logical names. If two logical names ever
				// shared a column, the one later in the ordered list would overwrite the earlier
				// one.
				map.put(dbColName, logicalName);
			}
			// Assigned only after the loop ends, so the volatile field never points at a map that
			// is still being filled.
			reverseMap = map;
		}
		// Returns the cached map itself, not a copy. A caller that adds or removes entries changes
		// it for every later caller.
		return reverseMap;
	}


	/**
	 * Part of the key. fieldMap records getBank as its getter, and the entry is one of the five
	 * built with false.
	 */
	public String getBank() {
		return Bank;
	}


	/**
	 * Setters in this class do no checks or conversions. Null, empty, negative or zero values are
	 * stored exactly as passed.
	 */
	public void setBank(String bank) {
		Bank = bank;
	}


	public String getBranch() {
		return Branch;
	}


	public void setBranch(String branch) {
		Branch = branch;
	}


	public String getModule() {
		return Module;
	}


	public void setModule(String module) {
		Module = module;
	}


	public String getScheme() {
		return Scheme;
	}


	public void setScheme(String scheme) {
		Scheme = scheme;
	}


	public String getAcctNo() {
		return AcctNo;
	}


	/**
	 * AcctNo is a String, so leading zeros and non-digit characters in an account number are kept
	 * as given.
	 */
	public void setAcctNo(String acctNo) {
		AcctNo = acctNo;
	}


	/**
	 * A long, unlike the String AcctNo. It returns 0 for an instance that was never loaded or set.
	 */
	public long getAcctIsn() {
		return AcctIsn;
	}


	public void setAcctIsn(long acctIsn) {
		AcctIsn = acctIsn;
	}


	public long getCustIsn() {
		return CustIsn;
	}


	public void setCustIsn(long custIsn) {
		CustIsn = custIsn;
	}


	public String getNameLong() {
		return NameLong;
	}


	public void setNameLong(String nameLong) {
		NameLong = nameLong;
	}


	public String getNameShort() {
		return NameShort;
	}


	public void setNameShort(String nameShort) {
		NameShort = nameShort;
	}


	public String getSecuredNature() {
		return SecuredNature;
	}


	public void setSecuredNature(String securedNature) {
		SecuredNature = securedNature;
	}


	public int getLedgerNo() {
		return LedgerNo;
	}


	public void setLedgerNo(int ledgerNo) {
		LedgerNo = ledgerNo;
	}


	public int getLedgerFolioNo() {
		return LedgerFolioNo;
	}


	public void setLedgerFolioNo(int ledgerFolioNo) {
		LedgerFolioNo = ledgerFolioNo;
	}


	public String getCustId() {
		return CustId;
	}


	public void setCustId(String custId) {
		CustId = custId;
	}


	/**
	 * The getter takes its name straight from the logical name, so "hasConsortiumAdvance" is both
	 * the fieldMap key and this method.
	 */
	public boolean hasConsortiumAdvance() {
		return hasConsortiumAdvance;
	}


	/**
	 * Needs this. because the parameter has the same name as the field and would otherwise assign
	 * to itself.
	 */
	public void setHasConsortiumAdvance(boolean hasConsortiumAdvance) {
		this.hasConsortiumAdvance = hasConsortiumAdvance;
	}


	public boolean hasNominee() {
		return hasNominee;
	}


	public void setHasNominee(boolean hasNominee) {
		this.hasNominee = hasNominee;
	}


	public boolean hasJointHolders() {
		return hasJointHolders;
	}


	public void setHasJointHolders(boolean hasJointHolders) {
		this.hasJointHolders = hasJointHolders;
	}


	public String getStatementOfAcctFreq() {
		return StatementOfAcctFreq;
	}


	public void setStatementOfAcctFreq(String statementOfAcctFreq) {
		StatementOfAcctFreq = statementOfAcctFreq;
	}


	public int getPassbookLineNo() {
		return PassbookLineNo;
	}


	public void setPassbookLineNo(int passbookLineNo) {
		PassbookLineNo = passbookLineNo;
	}


	public double getPassbookBalance() {
		return PassbookBalance;
	}


	public void setPassbookBalance(double passbookBalance) {
		PassbookBalance = passbookBalance;
	}


	public double getLocalLedgerBalance() {
		return LocalLedgerBalance;
	}


	public void setLocalLedgerBalance(double localLedgerBalance) {
		LocalLedgerBalance = localLedgerBalance;
	}


	public double getLocalAvailableBalance() {
		return LocalAvailableBalance;
	}


	/**
	 * Stored separately from LocalLedgerBalance; nothing here keeps the two balances in step when
	 * one changes.
	 */
	public void setLocalAvailableBalance(double localAvailableBalance) {
		LocalAvailableBalance = localAvailableBalance;
	}


	public double getOutstationFloat() {
		return OutstationFloat;
	}


	public void setOutstationFloat(double outstationFloat) {
		OutstationFloat = outstationFloat;
	}


	public double getLocalFloat() {
		return LocalFloat;
	}


	public void setLocalFloat(double localFloat) {
		LocalFloat = localFloat;
	}


	/**
	 * Returns the stored value only; it is not computed from LocalFloat, OutstationFloat or
	 * DefiniteFloat. A caller that changes those and wants them to agree with this total must set
	 * it too.
	 */
	public double getTotalFloat() {
		return TotalFloat;
	}


	public void setTotalFloat(double totalFloat) {
		TotalFloat = totalFloat;
	}


	public double getDefiniteFloat() {
		return DefiniteFloat;
	}


	public void setDefiniteFloat(double definiteFloat) {
		DefiniteFloat = definiteFloat;
	}


	public double getInstantCredit() {
		return InstantCredit;
	}


	public void setInstantCredit(double instantCredit) {
		InstantCredit = instantCredit;
	}


	public double getDrawingPower() {
		return DrawingPower;
	}


	public void setDrawingPower(double drawingPower) {
		DrawingPower = drawingPower;
	}


	public String getLimitCode() {
		return LimitCode;
	}


	public void setLimitCode(String limitCode) {
		LimitCode = limitCode;
	}


	/**
	 * Stored apart from AdhocLimit and DrawingPower. No sum or comparison among the limit fields
	 * is made in this class.
	 */
	public double getLimitSanctioned() {
		return LimitSanctioned;
	}


	public void setLimitSanctioned(double limitSanctioned) {
		LimitSanctioned = limitSanctioned;
	}


	public double getAdhocLimit() {
		return AdhocLimit;
	}


	public void setAdhocLimit(double adhocLimit) {
		AdhocLimit = adhocLimit;
	}


	/**
	 * Returns the stored java.sql.Date reference itself, so changing the returned object through
	 * setTime changes this account's value as well.
	 */
	public Date getOpenDate() {
		return OpenDate;
	}


	/**
	 * Keeps the caller's Date object rather than a copy. Later changes the caller makes to that
	 * object show through getOpenDate, and the same holds for every Date setter below.
	 */
	public void setOpenDate(Date openDate) {
		OpenDate = openDate;
	}


	public Date getLimitSanctionDate() {
		return LimitSanctionDate;
	}


	public void setLimitSanctionDate(Date limitSanctionDate) {
		LimitSanctionDate = limitSanctionDate;
	}


	public String getSanctionLetter() {
		return SanctionLetter;
	}


	public void setSanctionLetter(String sanctionLetter) {
		SanctionLetter = sanctionLetter;
	}


	public Date getReviewDate() {
		return ReviewDate;
	}


	public void setReviewDate(Date reviewDate) {
		ReviewDate = reviewDate;
	}


	public String getFreezeCode() {
		return FreezeCode;
	}


	public void setFreezeCode(String freezeCode) {
		FreezeCode = freezeCode;
	}


	public double getFreezeAmount() {
		return FreezeAmount;
	}


	/**
	 * Stored as given, with no check against LocalAvailableBalance or any other balance.
	 */
	public void setFreezeAmount(double freezeAmount) {
		FreezeAmount = freezeAmount;
	}


	public String getAcctStatus() {
		return AcctStatus;
	}


	/**
	 * A free String. No set of allowed status values is enforced here, so any text, empty or null,
	 * is kept.
	 */
	public void setAcctStatus(String acctStatus) {
		AcctStatus = acctStatus;
	}


	public Date getDormancyDate() {
		return DormancyDate;
	}


	public void setDormancyDate(Date dormancyDate) {
		DormancyDate = dormancyDate;
	}


	public Date getInoperativeDate() {
		return InoperativeDate;
	}


	public void setInoperativeDate(Date inoperativeDate) {
		InoperativeDate = inoperativeDate;
	}


	public double getEarmarkedFunds() {
		return EarmarkedFunds;
	}


	public void setEarmarkedFunds(double earmarkedFunds) {
		EarmarkedFunds = earmarkedFunds;
	}


	public double getCashInterest() {
		return CashInterest;
	}


	public void setCashInterest(double cashInterest) {
		CashInterest = cashInterest;
	}


	public double getTdsAmountInPrvsn() {
		return TdsAmountInPrvsn;
	}


	public void setTdsAmountInPrvsn(double tdsAmountInPrvsn) {
		TdsAmountInPrvsn = tdsAmountInPrvsn;
	}


	public double getTdsReceivable() {
		return TdsReceivable;
	}


	public void setTdsReceivable(double tdsReceivable) {
		TdsReceivable = tdsReceivable;
	}


	public int getNumTransactions() {
		return NumTransactions;
	}


	/**
	 * An int counter that this class never increments; only callers change it through this setter.
	 */
	public void setNumTransactions(int numTransactions) {
		NumTransactions = numTransactions;
	}


	public Date getLastTransactionDate() {
		return LastTransactionDate;
	}


	public void setLastTransactionDate(Date lastTransactionDate) {
		LastTransactionDate = lastTransactionDate;
	}


	public Date getClosingDate() {
		return ClosingDate;
	}


	public void setClosingDate(Date closingDate) {
		ClosingDate = closingDate;
	}


	public double getLastAvailableBalance() {
		return LastAvailableBalance;
	}


	public void setLastAvailableBalance(double lastAvailableBalance) {
		LastAvailableBalance = lastAvailableBalance;
	}


	public double getLastLedgerBalance() {
		return LastLedgerBalance;
	}


	public void setLastLedgerBalance(double lastLedgerBalance) {
		LastLedgerBalance = lastLedgerBalance;
	}


	public long getTdReceiptNo() {
		return TdReceiptNo;
	}


	/**
	 * A long read through getTdReceiptNo, which fieldMap records under the logical name
	 * TdReceiptNo.
	 */
	public void setTdReceiptNo(long tdReceiptNo) {
		TdReceiptNo = tdReceiptNo;
	}


	public String getUnitOfPeriod() {
		return UnitOfPeriod;
	}


	public void setUnitOfPeriod(String unitOfPeriod) {
		UnitOfPeriod = unitOfPeriod;
	}


	public int getPeriod() {
		return Period;
	}


	/**
	 * Changes only the number. UnitOfPeriod and PeriodDays are separate fields that must be set on
	 * their own.
	 */
	public void setPeriod(int period) {
		Period = period;
	}


	public Date getMaturityDate() {
		return MaturityDate;
	}


	public void setMaturityDate(Date maturityDate) {
		MaturityDate = maturityDate;
	}


	public String getTdPaymentMode() {
		return TdPaymentMode;
	}


	public void setTdPaymentMode(String tdPaymentMode) {
		TdPaymentMode = tdPaymentMode;
	}


	public String getBaseModule() {
		return BaseModule;
	}


	public void setBaseModule(String baseModule) {
		BaseModule = baseModule;
	}


	public String getBaseScheme() {
		return BaseScheme;
	}


	public void setBaseScheme(String baseScheme) {
		BaseScheme = baseScheme;
	}


	/**
	 * BaseModule, BaseScheme, BaseAcctNo, and further on BaseBranch and BaseAcctIsn, are separate
	 * fields, each with its own column. None is derived from the others here.
	 */
	public String getBaseAcctNo() {
		return BaseAcctNo;
	}


	public void setBaseAcctNo(String baseAcctNo) {
		BaseAcctNo = baseAcctNo;
	}


	public double getInterestRate() {
		return InterestRate;
	}


	public void setInterestRate(double interestRate) {
		InterestRate = interestRate;
	}


	public double getPrincipleAmountLocal() {
		return PrincipleAmountLocal;
	}


	public void setPrincipleAmountLocal(double principleAmountLocal) {
		PrincipleAmountLocal = principleAmountLocal;
	}


	public double getInterestPayableLocal() {
		return InterestPayableLocal;
	}


	public void setInterestPayableLocal(double interestPayableLocal) {
		InterestPayableLocal = interestPayableLocal;
	}


	public double getInterestPaidLocal() {
		return InterestPaidLocal;
	}


	public void setInterestPaidLocal(double interestPaidLocal) {
		InterestPaidLocal = interestPaidLocal;
	}


	public double getMatAmountPayableLocal() {
		return MatAmountPayableLocal;
	}


	public void setMatAmountPayableLocal(double matAmountPayableLocal) {
		MatAmountPayableLocal = matAmountPayableLocal;
	}


	public double getInstallmentAmountLocal() {
		return InstallmentAmountLocal;
	}


	public void setInstallmentAmountLocal(double installmentAmountLocal) {
		InstallmentAmountLocal = installmentAmountLocal;
	}


	public int getRoundsOfInstallments() {
		return RoundsOfInstallments;
	}


	/**
	 * No check ties RdInstallmentsPaid or RdInstallmentOverdue to this count; each value is stored
	 * as passed.
	 */
	public void setRoundsOfInstallments(int roundsOfInstallments) {
		RoundsOfInstallments = roundsOfInstallments;
	}


	public int getRdInstallmentsPaid() {
		return RdInstallmentsPaid;
	}


	public void setRdInstallmentsPaid(int rdInstallmentsPaid) {
		RdInstallmentsPaid = rdInstallmentsPaid;
	}


	public Date getNextInstallmentDueDate() {
		return NextInstallmentDueDate;
	}


	public void setNextInstallmentDueDate(Date nextInstallmentDueDate) {
		NextInstallmentDueDate = nextInstallmentDueDate;
	}


	public int getRdInstallmentOverdue() {
		return RdInstallmentOverdue;
	}


	public void setRdInstallmentOverdue(int rdInstallmentOverdue) {
		RdInstallmentOverdue = rdInstallmentOverdue;
	}


	public double getRdAmountDue() {
		return RdAmountDue;
	}


	public void setRdAmountDue(double rdAmountDue) {
		RdAmountDue = rdAmountDue;
	}


	public Date getTdNextDue() {
		return TdNextDue;
	}


	public void setTdNextDue(Date tdNextDue) {
		TdNextDue = tdNextDue;
	}


	/**
	 * Reads the field liened; the logical name and the getter recorded in fieldMap are both
	 * isLiened.
	 */
	public boolean isLiened() {
		return liened;
	}


	/**
	 * Named setIsLiened, not setLiened. Callers, and anything that looks setters up by name, must
	 * use this spelling.
	 */
	public void setIsLiened(boolean liened) {
		this.liened = liened;
	}


	public String getRenewalType() {
		return RenewalType;
	}


	public void setRenewalType(String renewalType) {
		RenewalType = renewalType;
	}


	public boolean isPassbookIssued() {
		return isPassbookIssued;
	}


	public void setIsPassbookIssued(boolean isPassbookIssued) {
		this.isPassbookIssued = isPassbookIssued;
	}


	/**
	 * The getter name, the field name and the fieldMap key are all isProcessedFormTrType, and the
	 * column is PRCSSDFRMTRTY.
	 */
	public boolean isProcessedFormTrType() {
		return isProcessedFormTrType;
	}


	public void setIsProcessedFormTrType(boolean isProcessedFormTrType) {
		this.isProcessedFormTrType = isProcessedFormTrType;
	}


	public String getUserId() {
		return UserId;
	}


	public void setUserId(String userId) {
		UserId = userId;
	}


	public String getOfficerId() {
		return OfficerId;
	}


	public void setOfficerId(String officerId) {
		OfficerId = officerId;
	}


	public String getApplyInterest() {
		return ApplyInterest;
	}


	public void setApplyInterest(String applyInterest) {
		ApplyInterest = applyInterest;
	}


	public double getInterestAccruedNotRecovered() {
		return InterestAccruedNotRecovered;
	}


	/**
	 * The only setter split across two lines; like the others, it only assigns the value.
	 */
	public void setInterestAccruedNotRecovered(
			double interestAccruedNotRecovered) {
		InterestAccruedNotRecovered = interestAccruedNotRecovered;
	}


	public int getMoratoriumPeriod() {
		return MoratoriumPeriod;
	}


	public void setMoratoriumPeriod(int moratoriumPeriod) {
		MoratoriumPeriod = moratoriumPeriod;
	}


	public String getTypeOfClosure() {
		return TypeOfClosure;
	}


	public void setTypeOfClosure(String typeOfClosure) {
		TypeOfClosure = typeOfClosure;
	}


	public Date getDisbursementDate() {
		return DisbursementDate;
	}


	public void setDisbursementDate(Date disbursementDate) {
		DisbursementDate = disbursementDate;
	}


	public double getDisbursementAmount() {
		return DisbursementAmount;
	}


	public void setDisbursementAmount(double disbursementAmount) {
		DisbursementAmount = disbursementAmount;
	}


	public Date getNonPerformingAssetSinceDate() {
		return NonPerformingAssetSinceDate;
	}


	public void setNonPerformingAssetSinceDate(Date nonPerformingAssetSinceDate) {
		NonPerformingAssetSinceDate = nonPerformingAssetSinceDate;
	}


	public Date getLastStatementPrintDate() {
		return LastStatementPrintDate;
	}


	public void setLastStatementPrintDate(Date lastStatementPrintDate) {
		LastStatementPrintDate = lastStatementPrintDate;
	}


	public String getInterestPayRepayMode() {
		return InterestPayRepayMode;
	}


	public void setInterestPayRepayMode(String interestPayRepayMode) {
		InterestPayRepayMode = interestPayRepayMode;
	}


	public Date getInterestPayChargedDate() {
		return InterestPayChargedDate;
	}


	public void setInterestPayChargedDate(Date interestPayChargedDate) {
		InterestPayChargedDate = interestPayChargedDate;
	}


	/**
	 * The getter shares its name with the field isPhotoScanned; fieldMap ties both to the column
	 * PHOTOGRAPHSCANNED.
	 */
	public boolean isPhotoScanned() {
		return isPhotoScanned;
	}


	public void setIsPhotoScanned(boolean isPhotoScanned) {
		this.isPhotoScanned = isPhotoScanned;
	}


	public double getShadowBalanceDebit() {
		return ShadowBalanceDebit;
	}


	/**
	 * ShadowBalanceDebit and ShadowBalanceCredit are two separate doubles; neither is netted
	 * against the other here.
	 */
	public void setShadowBalanceDebit(double shadowBalanceDebit) {
		ShadowBalanceDebit = shadowBalanceDebit;
	}


	public double getShadowBalanceCredit() {
		return ShadowBalanceCredit;
	}


	public void setShadowBalanceCredit(double shadowBalanceCredit) {
		ShadowBalanceCredit = shadowBalanceCredit;
	}


	public int getGracePeriodDocs() {
		return GracePeriodDocs;
	}


	public void setGracePeriodDocs(int gracePeriodDocs) {
		GracePeriodDocs = gracePeriodDocs;
	}


	public int getNumChequeBooks() {
		return NumChequeBooks;
	}


	public void setNumChequeBooks(int numChequeBooks) {
		NumChequeBooks = numChequeBooks;
	}


	/**
	 * The getter has exactly the field and fieldMap name, with no is, has or get prefix.
	 * applyTdDiscount and stopForeignTxn follow the same pattern.
	 */
	public boolean needReminderLetter() {
		return needReminderLetter;
	}


	public void setNeedReminderLetter(boolean needReminderLetter) {
		this.needReminderLetter = needReminderLetter;
	}


	public boolean applyTdDiscount() {
		return applyTdDiscount;
	}


	public void setApplyTdDiscount(boolean applyTdDiscount) {
		this.applyTdDiscount = applyTdDiscount;
	}


	public boolean isSavingFixApplicable() {
		return isSavingFixApplicable;
	}


	public void setIsSavingFixApplicable(boolean isSavingFixApplicable) {
		this.isSavingFixApplicable = isSavingFixApplicable;
	}


	public boolean hasOdFacility() {
		return hasOdFacility;
	}


	public void setHasOdFacility(boolean hasOdFacility) {
		this.hasOdFacility = hasOdFacility;
	}


	public long getLastUnitNo() {
		return LastUnitNo;
	}


	public void setLastUnitNo(long lastUnitNo) {
		LastUnitNo = lastUnitNo;
	}


	public String getCurrencyCode() {
		return CurrencyCode;
	}


	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}


	public double getLedgerBalanceForeign() {
		return LedgerBalanceForeign;
	}


	public void setLedgerBalanceForeign(double ledgerBalanceForeign) {
		LedgerBalanceForeign = ledgerBalanceForeign;
	}


	public double getAvailableBalanceForeign() {
		return AvailableBalanceForeign;
	}


	public void setAvailableBalanceForeign(double availableBalanceForeign) {
		AvailableBalanceForeign = availableBalanceForeign;
	}


	public double getExchangeRate() {
		return ExchangeRate;
	}


	/**
	 * Stored as given. This class does not use it to convert between the foreign and the local
	 * balance fields.
	 */
	public void setExchangeRate(double exchangeRate) {
		ExchangeRate = exchangeRate;
	}


	public double getLastAvailableForeign() {
		return LastAvailableForeign;
	}


	public void setLastAvailableForeign(double lastAvailableForeign) {
		LastAvailableForeign = lastAvailableForeign;
	}


	public double getLastLedgerBalanceForeign() {
		return LastLedgerBalanceForeign;
	}


	public void setLastLedgerBalanceForeign(double lastLedgerBalanceForeign) {
		LastLedgerBalanceForeign = lastLedgerBalanceForeign;
	}


	public double getPrincipleAmountForeign() {
		return PrincipleAmountForeign;
	}


	public void setPrincipleAmountForeign(double principleAmountForeign) {
		PrincipleAmountForeign = principleAmountForeign;
	}


	public String getAcctInModification() {
		return AcctInModification;
	}


	public void setAcctInModification(String acctInModification) {
		AcctInModification = acctInModification;
	}


	/**
	 * Named like the field and the fieldMap key, and it returns that field unchanged.
	 */
	public boolean stopForeignTxn() {
		return stopForeignTxn;
	}


	public void setStopForeignTxn(boolean stopForeignTxn) {
		this.stopForeignTxn = stopForeignTxn;
	}


	public String getConsortiumLeadBank() {
		return ConsortiumLeadBank;
	}


	public void setConsortiumLeadBank(String consortiumLeadBank) {
		ConsortiumLeadBank = consortiumLeadBank;
	}


	public String getIntroducerBranch() {
		return IntroducerBranch;
	}


	public void setIntroducerBranch(String introducerBranch) {
		IntroducerBranch = introducerBranch;
	}


	public String getIntroducerModule() {
		return IntroducerModule;
	}


	public void setIntroducerModule(String introducerModule) {
		IntroducerModule = introducerModule;
	}


	public String getIntroducerScheme() {
		return IntroducerScheme;
	}


	public void setIntroducerScheme(String introducerScheme) {
		IntroducerScheme = introducerScheme;
	}


	public String getIntroducerAcctNo() {
		return IntroducerAcctNo;
	}


	public void setIntroducerAcctNo(String introducerAcctNo) {
		IntroducerAcctNo = introducerAcctNo;
	}


	public long getIntroducerIsn() {
		return IntroducerIsn;
	}


	public void setIntroducerIsn(long introducerIsn) {
		IntroducerIsn = introducerIsn;
	}


	public String getIntroducerName() {
		return IntroducerName;
	}


	public void setIntroducerName(String introducerName) {
		IntroducerName = introducerName;
	}


	public String getCategory() {
		return Category;
	}


	public void setCategory(String category) {
		Category = category;
	}


	public double getTdAmountPayable() {
		return TdAmountPayable;
	}


	/**
	 * A double stored independently of MatAmountPayableLocal and the other payable fields.
	 */
	public void setTdAmountPayable(double tdAmountPayable) {
		TdAmountPayable = tdAmountPayable;
	}


	public boolean isTdExemptRenewal() {
		return isTdExemptRenewal;
	}


	public void setIsTdExemptRenewal(boolean isTdExemptRenewal) {
		this.isTdExemptRenewal = isTdExemptRenewal;
	}


	public double getMarginPc() {
		return MarginPc;
	}


	public void setMarginPc(double marginPc) {
		MarginPc = marginPc;
	}


	public Date getDocSubmissionDate() {
		return DocSubmissionDate;
	}


	public void setDocSubmissionDate(Date docSubmissionDate) {
		DocSubmissionDate = docSubmissionDate;
	}


	public long getBaseAcctIsn() {
		return BaseAcctIsn;
	}


	/**
	 * A long, like AcctIsn, and 0 when unset.
	 */
	public void setBaseAcctIsn(long baseAcctIsn) {
		BaseAcctIsn = baseAcctIsn;
	}


	public String getBaseBranch() {
		return BaseBranch;
	}


	public void setBaseBranch(String baseBranch) {
		BaseBranch = baseBranch;
	}


	public String getSubLimitCode() {
		return SubLimitCode;
	}


	public void setSubLimitCode(String subLimitCode) {
		SubLimitCode = subLimitCode;
	}


	public double getLienAmount() {
		return LienAmount;
	}


	public void setLienAmount(double lienAmount) {
		LienAmount = lienAmount;
	}


	public boolean hasAcctWiseInterestRate() {
		return hasAcctWiseInterestRate;
	}


	public void setHasAcctWiseInterestRate(boolean hasAcctWiseInterestRate) {
		this.hasAcctWiseInterestRate = hasAcctWiseInterestRate;
	}


	public int getAutoRenewalCount() {
		return AutoRenewalCount;
	}


	/**
	 * An int field, separate from AutoRencnt, which is a long with its own column AUTORENCNT.
	 */
	public void setAutoRenewalCount(int autoRenewalCount) {
		AutoRenewalCount = autoRenewalCount;
	}


	public double getDayOpenLedgerBalance() {
		return DayOpenLedgerBalance;
	}


	public void setDayOpenLedgerBalance(double dayOpenLedgerBalance) {
		DayOpenLedgerBalance = dayOpenLedgerBalance;
	}


	public double getDayOpenAvailableBalance() {
		return DayOpenAvailableBalance;
	}


	public void setDayOpenAvailableBalance(double dayOpenAvailableBalance) {
		DayOpenAvailableBalance = dayOpenAvailableBalance;
	}


	public long getAutoRencnt() {
		return AutoRencnt;
	}


	/**
	 * A long kept apart from AutoRenewalCount; setting one does not affect the other.
	 */
	public void setAutoRencnt(long autoRencnt) {
		AutoRencnt = autoRencnt;
	}


	public long getNumUpdates() {
		return NumUpdates;
	}


	/**
	 * A long counter that this class never increments; it changes only through this setter.
	 */
	public void setNumUpdates(long numUpdates) {
		NumUpdates = numUpdates;
	}


	public Date getMoratoriumFrom() {
		return MoratoriumFrom;
	}


	/**
	 * MoratoriumFrom and MoratoriumTo are independent dates; nothing here checks that From comes
	 * before To.
	 */
	public void setMoratoriumFrom(Date moratoriumFrom) {
		MoratoriumFrom = moratoriumFrom;
	}


	public Date getMoratoriumTo() {
		return MoratoriumTo;
	}


	public void setMoratoriumTo(Date moratoriumTo) {
		MoratoriumTo = moratoriumTo;
	}


	public long getContractSerialNo() {
		return ContractSerialNo;
	}


	public void setContractSerialNo(long contractSerialNo) {
		ContractSerialNo = contractSerialNo;
	}


	public Date getReactivatedDate() {
		return ReactivatedDate;
	}


	public void setReactivatedDate(Date reactivatedDate) {
		ReactivatedDate = reactivatedDate;
	}


	public boolean hasLoanAgainstFixDeposit() {
		return hasLoanAgainstFixDeposit;
	}


	public void setHasLoanAgainstFixDeposit(boolean hasLoanAgainstFixDeposit) {
		this.hasLoanAgainstFixDeposit = hasLoanAgainstFixDeposit;
	}


	public Date getLastInterestProvidedDate() {
		return LastInterestProvidedDate;
	}


	public void setLastInterestProvidedDate(Date lastInterestProvidedDate) {
		LastInterestProvidedDate = lastInterestProvidedDate;
	}


	public double getLeadBankShare() {
		return LeadBankShare;
	}


	/**
	 * Stored independently of OurBankShare; no check is made that the two shares add up to any
	 * total.
	 */
	public void setLeadBankShare(double leadBankShare) {
		LeadBankShare = leadBankShare;
	}


	public double getOurBankShare() {
		return OurBankShare;
	}


	public void setOurBankShare(double ourBankShare) {
		OurBankShare = ourBankShare;
	}


	public String getProprietor() {
		return Proprietor;
	}


	public void setProprietor(String proprietor) {
		Proprietor = proprietor;
	}


	public double getRdPenaltyPaid() {
		return RdPenaltyPaid;
	}


	public void setRdPenaltyPaid(double rdPenaltyPaid) {
		RdPenaltyPaid = rdPenaltyPaid;
	}


	public String getAgentCode() {
		return AgentCode;
	}


	public void setAgentCode(String agentCode) {
		AgentCode = agentCode;
	}


	public String getOldAcctNo() {
		return OldAcctNo;
	}


	public void setOldAcctNo(String oldAcctNo) {
		OldAcctNo = oldAcctNo;
	}


	public double getInterestBalance() {
		return InterestBalance;
	}


	public void setInterestBalance(double interestBalance) {
		InterestBalance = interestBalance;
	}


	public double getPrincipleBalance() {
		return PrincipleBalance;
	}


	public void setPrincipleBalance(double principleBalance) {
		PrincipleBalance = principleBalance;
	}


	public double getBpSanctionedLimit() {
		return BpSanctionedLimit;
	}


	/**
	 * No check keeps BpAvailedLimit within this sanctioned limit; both are stored as passed, and
	 * the Bd pair below works the same way.
	 */
	public void setBpSanctionedLimit(double bpSanctionedLimit) {
		BpSanctionedLimit = bpSanctionedLimit;
	}


	public double getBdSanctionedLimit() {
		return BdSanctionedLimit;
	}


	public void setBdSanctionedLimit(double bdSanctionedLimit) {
		BdSanctionedLimit = bdSanctionedLimit;
	}


	public double getBpAvailedLimit() {
		return BpAvailedLimit;
	}


	public void setBpAvailedLimit(double bpAvailedLimit) {
		BpAvailedLimit = bpAvailedLimit;
	}


	public double getBdAvailedLimit() {
		return BdAvailedLimit;
	}


	public void setBdAvailedLimit(double bdAvailedLimit) {
		BdAvailedLimit = bdAvailedLimit;
	}


	public int getAddrForCorresp() {
		return AddrForCorresp;
	}


	/**
	 * Takes an int, matching the field type; fieldMap maps it to the column ADDRESSFORCORR.
	 */
	public void setAddrForCorresp(int addrForCorresp) {
		AddrForCorresp = addrForCorresp;
	}


	public double getChargeBalance() {
		return ChargeBalance;
	}


	public void setChargeBalance(double chargeBalance) {
		ChargeBalance = chargeBalance;
	}


	public String getPreferredac() {
		return Preferredac;
	}


	public void setPreferredac(String preferredac) {
		Preferredac = preferredac;
	}


	public boolean isSubsidyInProducts() {
		return isSubsidyInProducts;
	}


	public void setIsSubsidyInProducts(boolean isSubsidyInProducts) {
		this.isSubsidyInProducts = isSubsidyInProducts;
	}


	public boolean isBioMetricAcc() {
		return isBioMetricAcc;
	}


	public void setIsBioMetricAcc(boolean isBioMetricAcc) {
		this.isBioMetricAcc = isBioMetricAcc;
	}


	public double getRebateRate() {
		return RebateRate;
	}


	public void setRebateRate(double rebateRate) {
		RebateRate = rebateRate;
	}


	public String getSuiteFiled() {
		return SuiteFiled;
	}


	public void setSuiteFiled(String suiteFiled) {
		SuiteFiled = suiteFiled;
	}


	public int getPeriodDays() {
		return PeriodDays;
	}


	/**
	 * An int count kept apart from Period and UnitOfPeriod, and fieldMap maps it to the column
	 * PERIODDAYS.
	 */
	public void setPeriodDays(int periodDays) {
		PeriodDays = periodDays;
	}


	/**
	 * The field has no prefix, the fieldMap key is OthersDeposit, and the recorded getter is this
	 * method, isOthersDeposit.
	 */
	public boolean isOthersDeposit() {
		return OthersDeposit;
	}


	/**
	 * No this. is needed, because the lower-case parameter does not shadow the capitalised field.
	 */
	public void setOthersDeposit(boolean othersDeposit) {
		OthersDeposit = othersDeposit;
	}


	public double getDifferInterestRate() {
		return DifferInterestRate;
	}


	public void setDifferInterestRate(double differInterestRate) {
		DifferInterestRate = differInterestRate;
	}


	public Date getInterestRecoverUpToDate() {
		return InterestRecoverUpToDate;
	}


	public void setInterestRecoverUpToDate(Date interestRecoverUpToDate) {
		InterestRecoverUpToDate = interestRecoverUpToDate;
	}


	public long getLastChangeNo() {
		return LastChangeNo;
	}


	/**
	 * A long with no automatic increment here; callers set each new value explicitly.
	 */
	public void setLastChangeNo(long lastChangeNo) {
		LastChangeNo = lastChangeNo;
	}


	/**
	 * Reached by the logical name "LosFileNumber", which is the value of PROP_LOS_FILE_NO.
	 */
	public String getLosFileNumber() {
		return LosFileNumber;
	}


	public void setLosFileNumber(String losFileNumber) {
		LosFileNumber = losFileNumber;
	}


	/**
	 * Belongs to the last entry put into fieldMap, tied to the column NAMEEDITALLOWED.
	 */
	public boolean isNameEditAllowed() {
		return isNameEditAllowed;
	}


	/**
	 * Needs this. because the parameter shares the field's name; without it the field would stay
	 * unchanged.
	 */
	public void setIsNameEditAllowed(boolean isNameEditAllowed) {
		this.isNameEditAllowed = isNameEditAllowed;
	}


}
