package dm.common;

/**
 * This class holds dotted lowercase key strings and a reference to an ExCode passed in when it is
 * built. The keys are static, so reading them never needs an instance.
 */
public class ExCode$TradefinEx {

	/**
	 * This field is final and set only by the constructor, so an instance stays bound to the
	 * ExCode it was built with. The constructor does no check, so a null argument is stored as
	 * null.
	 */
	private final ExCode exCode;
	
	
/**
 * Each constant is a public static final String set from a literal, so Java treats it as a
 * compile-time constant and copies the text into every class that reads it. Changing a value means
 * recompiling every class that uses it, or those classes keep the old text.
 */
public static final String MAKER_USER_SHOULD_MODIFY_BG_AMENDMENT_DETAILS = "maker.user.should.modify.bg.amendment.details";
public static final String PLEASE_ENTER_OR_SELECT_VALID_BG_NO = "please.enter.or.select.valid.bg.no";
public static final String INVALID_MODULE_CODE = "invalid.module.code";
public static final String INVALID_SCHEME_CODE = "invalid.scheme.code";
public static final String ONLY_PRODUCT_TYPE_ALLOWED = "only.product.type.allowed";
public static final String LIMITS_ARE_NOT_SANCTIONED = "limits.are.not.sanctioned";
public static final String PLEASE_ENTER_THE_MODULE = "please.enter.the.module";
public static final String PLEASE_ENTER_THE_MODULE_AND_SCHEME = "please.enter.the.module.and.scheme";
/**
 * Values mostly follow the name: lowercase it and turn each underscore into a dot, so INVALID_DATE
 * becomes "invalid.date". This one breaks that rule, since ACCT in the name is "account" in the
 * value. Read the literal rather than deriving it from the name.
 */
public static final String MARGIN_ALREADY_ALLOCATED_TO_THIS_ACCT_TO_CHANGE_MARGIN_SELECT_RECORD_AND_MODIFY = "margin.already.allocated.to.this.account.to.change.margin.select.record.and.modify";
public static final String MARGIN_ALREADY_EAR_MARKED_FOR_THIS_SECURITY_TO_CHANGE_MARGIN_SELECT_RECORD_AND_MODIFY = "margin.already.ear.marked.for.this.security.to.change.margin.select.record.and.modify";
/**
 * Some keys end mid-phrase, like this one ending at "for" and ENTER_VALID_AND ending at "and". The
 * literal is the whole value, so any words that complete the sentence are not held here.
 */
public static final String SELECTED_MODULE_IS_NOT_ALLOWED_FOR = "selected.module.is.not.allowed.for";
public static final String MARGIN_AMOUNT_EXCEEDS_TD_AMOUNT_TD_AMOUNT_IS = "margin.amount.exceeds.td.amount.td.amount.is";
public static final String LIEN_AMOUNT_EXCEEDING_TD_PRINCIPAL_AMOUNT = "lien.amount.exceeding.td.principal.amount";
public static final String THIS_OPTION_IS_NOT_AVAILABLE = "this.option.is.not.available";
public static final String ENTERED_EAR_MARK_MARGIN_AMOUNT_SHOULD_BE_LESS_THAN_AVAILABLE_FOR_EAR_MARK_MARGIN_AMOUNT = "entered.ear.mark.margin.amount.should.be.less.than.available.for.ear.mark.margin.amount";
/**
 * The 999 is only part of the key text. Nothing in this class checks a period against it.
 */
public static final String FOR_UNIT_OF_PERIOD_IN_MONTH_PERIOD_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_999 = "for.unit.of.period.in.month.period.should.be.less.than.or.equal.to.999";
public static final String INVALID_DATE = "invalid.date";
public static final String BG_ALREADY_EXPIRED = "bg.already.expired";
public static final String SUM_OF_MAX_CLAIM_DAYS_AND_EXPIRY_DATE_CANNOT_BE_GREATER_THAN_CLAIM_UP_TO_DATE = "sum.of.max.claim.days.and.expiry.date.cannot.be.greater.than.claim.up.to.date";
/**
 * This key and BG_AMOUNT_SHOULD_NOT_BE_GREATER_THAN_AVAILABLE_LIMIT have similar wording but are
 * separate strings. Code testing for one will not see the other.
 */
public static final String BG_AMOUNT_GREATER_THAN_AVAILABLE_LIMIT = "bg.amount.greater.than.available.limit";
/**
 * This value and NO_RECORD_FOUND_FOR_MODULE_SCHEME_CHARGE_CODE at the end of the list share a
 * prefix but are different strings. A comparison against one never matches the other.
 */
public static final String NO_RECORD_FOUND_FOR_MODULE_SCHEME_CHARGE_CODE_IN_SCHEMECHARGES_TABLE = "no.record.found.for.module.scheme.charge.code.in.schemecharges.table";
public static final String REQUIRED_PARAMETER_NOT_SENT_TO_GETBGLCCHARGES_JSP = "required.parameter.not.sent.to.getbglccharges.jsp";
public static final String AMENDMENT_NO_IS_NOT_AUTHORISED = "amendment.no.is.not.authorised";
public static final String BG_IS_EXPIRED_ON = "bg.is.expired.on";
public static final String THIS_AMENDMENT_IS_ALREADY_AUTHORISED = "this.amendment.is.already.authorised";
public static final String BG_AMENDMENT_AMOUNT_SHOULD_NOT_BE_EQUAL_WITH_BG_AMOUNT = "bg.amendment.amount.should.not.be.equal.with.bg.amount";
public static final String WARNING_NEW_BG_AMOUNT_IS_EXCEEDING_THE_LIMIT_AVAILABLE = "warning.new.bg.amount.is.exceeding.the.limit.available";
public static final String NEW_LC_AMOUNT_SHOULD_BE_A_NUMBER = "new.lc.amount.should.be.a.number";
public static final String PLEASE_ENTER_MARGIN_GREATER_THAN_EARLIER_MARGIN_MARGIN_CANNOT_BE_DECREASED = "please.enter.margin.greater.than.earlier.margin.margin.cannot.be.decreased";
public static final String EXTENDED_EXPIRY_DATE_CANNOT_BE_LESS_THAN_AMEND_FROM_DATE = "extended.expiry.date.cannot.be.less.than.amend.from.date";
public static final String LETTER_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DAY = "letter.date.can.not.be.greater.than.current.day";
public static final String NO_RECORD_AVAILABLE_FOR_CANCELLATION = "no.record.available.for.cancellation";
public static final String ONLY_BGS_HAVING_EA_OR_AA_STATUS_CAN_BE_CANCELLED = "only.bgs.having.ea.or.aa.status.can.be.cancelled";
public static final String AUTHORISATION_FAILED = "authorisation.failed";
public static final String SUCCESFULLY_AUTHORISED = "succesfully.authorised";
public static final String SUCCESFULLY_REJECTED = "succesfully.rejected";
public static final String MODULE_CODE_MUST_HAVE_PRODUCT_TYPE_PC = "module.code.must.have.product.type.pc";
/**
 * As with 999 above, the 100 is only key text. No rate is checked against it here.
 */
public static final String ECGC_PREMIUM_RATE_SHOULD_BE_LESS_THAN_100 = "ecgc.premium.rate.should.be.less.than.100";
public static final String PRODUCT_AMOUNT_IS_ZERO = "product.amount.is.zero";
public static final String PENAL_INT_FROM_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE = "penal.int.from.date.should.not.be.greater.than.current.date";
public static final String PENAL_INT_TO_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE = "penal.int.to.date.should.not.be.greater.than.current.date";
public static final String PENAL_INT_TO_DATE_SHOULD_NOT_BE_GREATER_THAN_PENAL_INT_FROM_DATE = "penal.int.to.date.should.not.be.greater.than.penal.int.from.date";
public static final String NORMAL_INTEREST_NOT_CALCULATED_AS_RECORD_NOT_FOUND_FOR_PRODUCT_CODE = "normal.interest.not.calculated.as.record.not.found.for.product.code";
public static final String TRANSACTION_PERFORMED_SUCCESSFULLY = "transaction.performed.successfully";
public static final String CANCEL_TRANSACTION_PERFORMED_SUCCESSFULLY = "cancel.transaction.performed.successfully";
public static final String WARNING_LIMIT_OVERDRAWN = "warning.limit.overdrawn";
public static final String TOTAL_DISBURSED_AMOUNT_EXCEEDS_MAXIMUM_AMOUNT_TO_DISBURSE = "total.disbursed.amount.exceeds.maximum.amount.to.disburse";
public static final String NO_RECORD_FOR_SCHEME_FOUND_FOR_MODULE = "no.record.for.scheme.found.for.module";
public static final String NO_PENDING_FOR_THE_SCHEME = "no.pending.for.the.scheme";
public static final String TOTAL_TRANSER_AMOUNT_ENTERED_CANNOT_BE_MORE_THAN_AMOUNT_COVERED_FOR_CASH = "total.transer.amount.entered.cannot.be.more.than.amount.covered.for.cash";
public static final String MARGIN_CAN_NOT_BE_REFUNDED_BY_FOR_THIS_BG_SRL_NO = "margin.can.not.be.refunded.by.for.this.bg.srl.no";
public static final String TOTAL_AMOUNT_ENTERED_CAN_NOT_BE_MORE_THAN_AMOUNT_COVERED_FOR = "total.amount.entered.can.not.be.more.than.amount.covered.for";
public static final String ENTERED_AMOUNT_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_STIPULATED_MARGIN_AMOUNT = "entered.amount.should.be.less.than.or.equal.to.stipulated.margin.amount";
public static final String ENTERED_MARGIN_AMOUNT_CAN_NOT_BE_LESS_THAN_LIEN_AMOUNT = "entered.margin.amount.can.not.be.less.than.lien.amount";
public static final String ENTERED_EAR_MARK_MARGIN_AMOUNT_FOR_REFUND_SHOULD_BE_LESS_THAN_EAR_MARKED_MARGIN_AMOUNT = "entered.ear.mark.margin.amount.for.refund.should.be.less.than.ear.marked.margin.amount";
public static final String BG_BEING_CANCELLED_BEFORE_VALIDITY_PERIOD_AND_WITHOUT_ORIGINAL_BG = "bg.being.cancelled.before.validity.period.and.without.original.bg";
public static final String PC_DISBURSEMENT_SRL_NO_MUST_BE_A_NUMBER = "pc.disbursement.srl.no.must.be.a.number";
public static final String BOTH_LC_AND_ORDER_SHOULD_BE_BLANK = "both.lc.and.order.should.be.blank";
public static final String PLEASE_ENTER_ORDER_SRL_NO_FOR_ATTACHING_TO_LC = "please.enter.order.srl.no.for.attaching.to.lc";
public static final String PLEASE_ENTER_VALID_SR_NO = "please.enter.valid.sr.no";
public static final String NO_RECORDS_FOUND_FOR_ENTERED = "no.records.found.for.entered";
public static final String AMOUNT_SHOULD_BE_A_NUMBER = "amount.should.be.a.number";
public static final String EXCHANGE_RATE_CAN_NOT_BE_NULL = "exchange.rate.can.not.be.null";
public static final String EXCHANGE_RATE_SHOULD_BE_A_NUMBER = "exchange.rate.should.be.a.number";
public static final String ISSUE_DATE_MUST_BE_LESS_THAN_CURRENT_DATE = "issue.date.must.be.less.than.current.date";
public static final String ENTER_VALID_AND = "enter.valid.and";
public static final String SHIPMENT_DATE_MUST_BE_WITHIN_ISSUE_DATE_AND_EXPIRY_DATE = "shipment.date.must.be.within.issue.date.and.expiry.date";
public static final String MAX_DISB_AMOUNT_MUST_BE_LESS_THAN_AMOUNT = "max.disb.amount.must.be.less.than.amount";
public static final String THIS_PC_IS_ALREADY_ATTACHED_TO_LC_ORDER = "this.pc.is.already.attached.to.lc.order";
public static final String THIS_PC_SCHEME_AND_PC_SR_NO_DO_NOT_MATCH = "this.pc.scheme.and.pc.sr.no.do.not.match";
public static final String EXPIRY_DATE_MUST_BE_GREATER_THAN_CURRENT_DATE = "expiry.date.must.be.greater.than.current.date";
public static final String MODULE_TYPES_OF_DD_AND_DL_ONLY_ALLOWED = "module.types.of.dd.and.dl.only.allowed";
public static final String INVALID_ACCOUNT_NUMBER = "invalid.account.number";
public static final String PRODUCT_TYPE_BG_ONLY_ALLOWED = "product.type.bg.only.allowed";
public static final String MODULE_NOT_FOUND = "module.not.found";
public static final String RECORD_NOT_FOUND_FOR_MODULE = "record.not.found.for.module";
public static final String ALL_SCHEMES_ARE_IMPLEMENTED_FOR_THIS_MODULE = "all.schemes.are.implemented.for.this.module";
public static final String BG_ISSUE_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE = "bg.issue.date.should.not.be.greater.than.current.date";
public static final String BG_AMOUNT_SHOULD_NOT_BE_GREATER_THAN_AVAILABLE_LIMIT = "bg.amount.should.not.be.greater.than.available.limit";
/**
 * The eleven keys from here down, plus INTERESTGLISN further on, all end in
 * "in.bglcschemepara.contains.null.value". Each differs only in its leading column word.
 */
public static final String INTERESTACCTNO_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "interestacctno.in.bglcschemepara.contains.null.value";
public static final String INTERESTSCHEME_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "interestscheme.in.bglcschemepara.contains.null.value";
public static final String MARGINGLISN_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "marginglisn.in.bglcschemepara.contains.null.value";
public static final String MARGINGLMODULE_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "marginglmodule.in.bglcschemepara.contains.null.value";
public static final String MARGINSCHEME_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "marginscheme.in.bglcschemepara.contains.null.value";
public static final String MARGINACCNO_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "marginaccno.in.bglcschemepara.contains.null.value";
public static final String CLAIMPDGLISN_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "claimpdglisn.in.bglcschemepara.contains.null.value";
public static final String CLAIMPDMODULE_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "claimpdmodule.in.bglcschemepara.contains.null.value";
public static final String CLAIMPDSCHEME_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "claimpdscheme.in.bglcschemepara.contains.null.value";
public static final String CLAIMPDACCNO_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "claimpdaccno.in.bglcschemepara.contains.null.value";
public static final String INTERESTMODULE_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "interestmodule.in.bglcschemepara.contains.null.value";
public static final String COLUMN_INVOKEDATE_IN_TABLE_BGINVOKERGSTR_DOES_NOT_CONTAIN_DATA = "column.invokedate.in.table.bginvokergstr.does.not.contain.data";
public static final String INVOKE_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "invoke.date.cannot.be.greater.than.current.date";
public static final String DEBIT_MODULE_CAN_ONLY_BE_OF_DD_AND_DL = "debit.module.can.only.be.of.dd.and.dl";
public static final String STRINGENTERED_AMOUNT_SHOULD_BE_LESS_THAN = "stringentered.amount.should.be.less.than";
public static final String THE_FOLLOWING_DATA_IS_ALREADY_ENTERED = "the.following.data.is.already.entered";
public static final String MARGIN_AMOUNT_CANNOT_BE_GREATER_THAN = "margin.amount.cannot.be.greater.than";
public static final String PLEASE_SELECT_CORRECT_INSTRUMENT_CODE = "please.select.correct.instrument.code";
public static final String REMOTE_BRANCH_DATE_AND_LOGIN_BRANCH_DATE_IS_NOT_SAME_OR_BRANCH_MAY_NOT_BE_IN_NETWORKED = "remote.branch.date.and.login.branch.date.is.not.same.or.branch.may.not.be.in.networked";
public static final String CREDIT_MODULE_CAN_ONLY_BE_DD_AND_DL = "credit.module.can.only.be.dd.and.dl";
public static final String ENTERED_ACCOUNT_AND_BASE_ACCOUNT_SHOULD_BE_DIFFERENT = "entered.account.and.base.account.should.be.different";
public static final String ACCOUNT_CURRENCY_MUST_BE_BG_CURRENCY_OR_BASE_CURRENCY = "account.currency.must.be.bg.currency.or.base.currency";
public static final String ENTERED_ACCOUNT_AND_MARGIN_ACCOUNT_CAN_NOT_BE_SAME = "entered.account.and.margin.account.can.not.be.same";
public static final String DEBIT_ACCOUNT_CANNOT_BE_SAME_AS_CREDIT_ACCOUNT = "debit.account.cannot.be.same.as.credit.account";
public static final String TO_REDUCE_CLAMPAID_GL_INCREASE_DEBITAMOUNT = "to.reduce.clampaid.gl.increase.debitamount";
public static final String REQUIRED_PARAMETER_NOT_SENT_TO_IWARDPMTCHARGES_JSP = "required.parameter.not.sent.to.iwardpmtcharges.jsp";
public static final String CHARGE_DETAILS_NOT_FOUND = "charge.details.not.found";
public static final String BG_SHOULD_BE_ENTERED_AND_AUTHORISED_FOR_INVOKE = "bg.should.be.entered.and.authorised.for.invoke";
public static final String CREDIT_ACCOUNT_CURRENCY_SHOULD_BE_BASE_CURRENCY = "credit.account.currency.should.be.base.currency";
public static final String NO_RECORD_FOUND_FOR_ENTERED_LC_SERIAL_NO = "no.record.found.for.entered.lc.serial.no";
public static final String LC_SERIAL_NO_PENDING_FOR_AUTHORISATION = "lc.serial.no.pending.for.authorisation";
public static final String LC_SERIAL_ALREADY_ADVISED = "lc.serial.already.advised";
public static final String LC_SERIAL_NOT_YET_ADVISED = "lc.serial.not.yet.advised";
public static final String SERIAL_NOT_ALLOWED_TO_MODIFY = "serial.not.allowed.to.modify";
public static final String CHARGES_DETAILS_NOT_FOUND_FOR_ENTERED_SERIAL_NO = "charges.details.not.found.for.entered.serial.no";
public static final String EXPORT_LC_ADVISING_COMPLETE_FOR_LCORDER_SERIAL_NO_MODIFIED_BATCH_NO = "export.lc.advising.complete.for.lcorder.serial.no.modified.batch.no";
public static final String FC_BOOKING_IS_ALREADY_AUTHORISED_FOR_CANCELLATION = "fc.booking.is.already.authorised.for.cancellation";
public static final String NOT_VALID_FC = "not.valid.fc";
public static final String THERE_IS_NO_CURRENCY_DEFINED_FOR_THE_USER = "there.is.no.currency.defined.for.the.user";
public static final String BASE_CURRENCY_NOT_ALLOWED = "base.currency.not.allowed";
public static final String FRC_DATE_SHOULD_BE_LESS_THAN_CURRENT_DATE = "frc.date.should.be.less.than.current.date";
public static final String ISSUE_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DAY = "issue.date.should.not.be.greater.than.current.day";
public static final String EXPIRY_DATE_SHOULD_BE_GREATER_THAN_ISSUE_DATE_AND_CURRENT_DAY = "expiry.date.should.be.greater.than.issue.date.and.current.day";
public static final String IS_ALREADY_AUTH = "is.already.auth";
public static final String PC_DUE_DATE_CAN_NOT_BE_LESS_THAN_CURRENT_DATE = "pc.due.date.can.not.be.less.than.current.date";
public static final String RECEIVED_DATE_MUST_BE_VALID_DATE = "received.date.must.be.valid.date";
public static final String FORCED_LIQUIDATION_ALREADY_AUTHORISED = "forced.liquidation.already.authorised";
public static final String NO_RECORD_PENDING_FOR_ENTERED_PC = "no.record.pending.for.entered.pc";
public static final String ONLY_DEMAND_LOAN_TYPE_SCHEME = "only.demand.loan.type.scheme";
public static final String ENTERED_SCHEME_IS_NOT_RECURRING_DEPOSIT_SCHEME = "entered.scheme.is.not.recurring.deposit.scheme";
public static final String NO_ACCOUNT_FOUND_IN_ACCOUNTMASTER_BETWEEN_GIVEN_ACCOUNT_RANGE = "no.account.found.in.accountmaster.between.given.account.range";
public static final String ACCOUNT_IS_CLOSED_CAN_NOT_GENERATE_PRODUCTS = "account.is.closed.can.not.generate.products";
public static final String ONLY_LCS_ISSUED_ON_CAN_BE_AUTHORISED = "only.lcs.issued.on.can.be.authorised";
public static final String THIS_LC_IS_ALREADY_AUTHORISED = "this.lc.is.already.authorised";
public static final String DATA_NOT_AVAILABLE_FOR_SCHEME_AND_SRLNO = "data.not.available.for.scheme.and.srlno";
/**
 * This key has the same suffix as the group above, though it sits apart from that group in the
 * list.
 */
public static final String INTERESTGLISN_IN_BGLCSCHEMEPARA_CONTAINS_NULL_VALUE = "interestglisn.in.bglcschemepara.contains.null.value";
public static final String ONLY_BGS_ISSUED_ON_CAN_BE_AUTHORISED = "only.bgs.issued.on.can.be.authorised";
public static final String NO_PENDING_AUTHORISATION_FOR_ENTERED_SERIAL_NO_AND_SCHEME = "no.pending.authorisation.for.entered.serial.no.and.scheme";
public static final String THIS_BILL_IS_NOT_MARKED_FOR_BG_INVOKE_AUTHORISATION = "this.bill.is.not.marked.for.bg.invoke.authorisation";
public static final String NO_DEBIT_ACCOUNT_DETAILS_FOUND = "no.debit.account.details.found";
public static final String UNABLE_TO_RESOLVE_GOING_FOR_INVOKE_OR_SETTLEMENT = "unable.to.resolve.going.for.invoke.or.settlement";
public static final String NO_CANCELLATION_RECORD_FOR_THIS_BG = "no.cancellation.record.for.this.bg";
public static final String NO_RECORD_FOUND_FOR_MODULE_SCHEME_CHARGE_CODE = "no.record.found.for.module.scheme.charge.code";

	
	
    /**
     * The constructor only stores the reference. It neither reads exCode nor touches the
     * constants, which exist before any instance is made.
     */
    public ExCode$TradefinEx(ExCode exCode) {
        this.exCode = exCode;
    }
}
