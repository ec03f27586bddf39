package dm.common;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * A message key with its arguments. The text is read from the bundle resource.messages through
 * TextUtil, and each {n} in it is filled from the arguments. The nested XxxEx classes hold the keys
 * of each area as constants.
 */
@SuppressWarnings("serial")
public class ExCode implements Serializable {
	private final String code;
	private final Object[] args;

	public ExCode(String key) {
		this(key, null);
	}

	public ExCode(String key, Object[] args) {
		this.code = key;
		this.args = args;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		String text = TextUtil.getLocalizedMessage(code);
		if (args == null || args.length == 0) {
			return text;
		}
		try {
			return MessageFormat.format(text, args);
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	public String toString() {
		return getMessage();
	}

/**
 * Account-area message keys, kept as public static final String constants. Each value is a dotted
 * lowercase key rather than text shown to a user. The wording is resolved from the key elsewhere,
 * so the key string, not the constant name, is what has to match. Every constant is set from a
 * string literal, which makes it a compile-time constant. Java copies such values into each class
 * that reads them, so a changed value reaches other classes only once they are recompiled. Names
 * and keys often differ in wording or abbreviation, and many pairs below look alike but carry
 * separate keys. Choosing the wrong one of a pair yields a different message.
 */
public static class AccountEx {
    public static final String INVALID_ACCT_NO                                                       = "invalid.acct.no";
    public static final String DRAWINGPOWER_NOT_UPDATE                                               = "drawingpower.not.update";
    public static final String ACCT_NO_NOT_PADDED                                                    = "acct.no.not.padded";
    /**
     * ERROR_WHILE_PADDING_ACCT_NO, further down, is a separate key with "while" in it. The two are
     * not interchangeable.
     */
    public static final String ERROR_PADDING_ACCT_NO                                                 = "error.padding.acct.no";
    public static final String NO_TD_AVAIL_LIEN_TO_ACCT_NO                                           = "no.td.avail.lien.to.acct.no";
    public static final String CALL_DEPOSIT_SCHEME_CAN_NOT_LIENED                                    = "call.deposit.scheme.can.not.liened";
    /**
     * LIEN_AMOUNT_CANNOT_BE_MORE_THAN_LOCAL_LEDGER_AMOUNT_OF_TD states the same limit under a
     * separate key spelled with "amount". By the wording, a lien of 12000 on a TD whose local
     * ledger amount is 10000 breaks it; a lien of 10000 does not.
     */
    public static final String LIEN_AMT_NOT_BE_MORE_THAN_LOCAL_LEDGER_AMT_OF_TD                      = "lien.amt.not.be.more.than.local.ledger.amt.of.td";
    /**
     * By the key's wording, equality passes and only a larger lien fails. With a ledger amount of
     * 5000, a lien of 5000 fits and 5001 does not.
     */
    public static final String LIEN_AMT_NOT_BE_GREATER_THAN_LEDGER_AMT                               = "lien.amt.not.be.greater.than.ledger.amt";
    /**
     * ACCT_NO_IS_ALREADY_ENTERED is a separate key for a similar case. Keep them apart.
     */
    public static final String ACCOUNTNO_HAS_ALREADY_ADDED                                           = "accountno.has.already.added";
    public static final String MARGIN_SLABS_NOT_DEFINED_IN_SCH_DEF_INTEREST_RATES                    = "margin.slabs.not.defined.in.sch.def.interest.rates";
    /** Account Marked For Closure */
    public static final String ACCT_MARK_CLOSURE                                                     = "acct.mark.closure";
    /** Dormant Account */
    public static final String DORMANT_ACCT                                                          = "dormant.acct";
    /** INOperative Account */
    public static final String INOPERATIVE_ACCT                                                      = "inoperative.acct";
    /** account Not Active */
    public static final String ACCT_NOT_ACTIVE                                                       = "acct.not.active";
    /** Totally Freeze Account */
    public static final String TOTALLY_FREEZE_ACCT                                                   = "totally.freeze.acct";
    /** Account Freeze For Debit */
    public static final String ACCT_FREEZE_FOR_DR                                                    = "acct.freeze.for.dr";
    /** Account Processed For Maturity */
    public static final String ACCT_PROCESSED_FOR_MATURITY                                           = "acct.processed.for.maturity";
    /**
     * The key has the abbreviated "dt"; the same abbreviation appears in several date keys below.
     */
    public static final String NO_REVIEW_DT_FOR_ACCT                                                 = "no.review.dt.for.acct";
    public static final String ACCT_OVERDUE                                                          = "acct.overdue";
    public static final String NO_DR_ALLOW_FROM_TD_ACCT                                              = "no.dr.allow.from.td.acct";
    public static final String NO_CASH_DEPOSIT_FOR_NEW_ACCT                                          = "no.cash.deposit.for.new.acct";
    public static final String LOCK_IN_PERIOD_OF_ACCT                                                = "lock.in.period.of.acct";
    public static final String MINOR_TURNED_MAJOR                                                    = "minor.turned.major";
    public static final String CLOSED_ACCT                                                           = "closed.acct";
    public static final String ACCT_NOT_LIVE                                                         = "acct.not.live";
    /**
     * By the wording, the amount plus what the account already holds is compared with the
     * principal. For example, 6000 held plus 5000 deposited is 11000, which exceeds a principal of
     * 10000.
     */
    public static final String ACCT_EXCEEDS_PRINCIPAL_AMT_DEPOSIT                                    = "acct.exceeds.principal.amt.deposit";
    /**
     * The key's condition adds the amount to pending credits before comparing. For example, 4000
     * plus 7000 pending is 11000, which exceeds a principal of 10000, while 4000 plus 6000 is
     * exactly 10000 and does not exceed it.
     */
    public static final String AMT_AND_PENDING_CR_EXCEED_PRINCIPAL_AMT                               = "amt.and.pending.cr.exceed.principal.amt";
    public static final String ACCT_PARTIALLY_FREEZE_INSUFFICIENT_BAL                                = "acct.partially.freeze.insufficient.bal";
    /** No interest details found for account */
    public static final String NO_INT_DET_FOUND_FOR_ACCT                                             = "no.int.det.found.for.acct";
    /** No Information found for General Ledger */
    public static final String NO_GL_INFO                                                            = "no.gl.info";
    /** No information found for account */
    public static final String NO_ACCT_INFO                                                          = "no.acct.info";
    public static final String ERROR_FETCH_GL                                                        = "error.fetch.gl";
    public static final String ERROR_FETCH_ACCT                                                      = "error.fetch.acct";
    public static final String ERROR_FETCH_FLEXI_ACCT_BALS                                           = "error.fetch.flexi.acct.bals";
    public static final String ERROR_FETCH_ACCT_MODE_OP                                              = "error.fetch.acct.mode.op";
    /**
     * The name has DIR, but the key spells out "direct". Match on "no.direct.txn.on.gl".
     */
    public static final String NO_DIR_TXN_ON_GL                                                      = "no.direct.txn.on.gl";
    public static final String NO_DIR_TXN_OTHER_BRANCH_GL                                            = "no.direct.txn.other.branch.gl";
    /**
     * By the key's wording, a second entry for the same account on the same date is refused; only
     * one per date is allowed.
     */
    public static final String ON_SAME_DT_ONE_ENTRY_ALLOW_TO_ACCT_NO                                 = "on.same.dt.one.entry.allow.to.acct.no";
    public static final String GL_HEAD_NOT_ALLOWED                                                   = "gl.head.not.allowed";
    public static final String RECORD_NOT_FOUND_FOR_ACCT_NO                                          = "record.not.found.for.acct.no";
    public static final String RECORD_EXIST_FOR_CHARGE_CODE_TO_ACCT_NO                               = "record.exist.for.charge.code.to.acct.no";
    public static final String NO_SERIES_FOR_ACCT                                                    = "no.series.for.acct";
    /**
     * NO_RECORDS_IN_ACCOUNTMASTER and ACCOUNT_NUMBER_DOSE_NOT_EXIST_IN_ACCOUNTMASTER are separate
     * keys with similar wording.
     */
    public static final String NO_RECORD_IN_ACCT_MASTER                                              = "no.record.in.acct.master";
    public static final String NO_UPD_SHADOW_BAL                                                     = "no.upd.shadow.bal";
    public static final String NO_LIEN_ACCT_PRESENT_IN_ACCT_MASTER                                   = "no.lien.acct.present.in.acct.master";
    public static final String LIEN_ACCT_NOT_LIVE                                                    = "lien.acct.not.live";
    public static final String NO_CASE_ISN                                                           = "no.case.isn";
    /**
     * Separate from ERROR_PADDING_ACCT_NO near the top; only this one has "while" in its key.
     */
    public static final String ERROR_WHILE_PADDING_ACCT_NO                                           = "error.while.padding.acct.no";
    /**
     * ACCT_IS_PENDING_FOR_AUTH is a separate, shorter key ("acct.is.pending.for.auth"). The two do
     * not resolve to the same entry.
     */
    public static final String ACCT_IS_PENDING_FOR_AUTHORISATION                                     = "acct.is.pending.for.authorisation";
    public static final String INTRODUCER_ACCT_DURATION_LESS_THAN_PARAMETER                          = "introducer.acct.duration.less.than.parameter";
    public static final String NO_TERM_LOAN_DATA                                                     = "no.term.loan.data";
    public static final String ERROR_IN_FETCHING_OVERDUE_AMT                                         = "error.in.fetching.overdue.amt";
    public static final String ERROR_IN_READING_OVERDUE_AMT                                          = "error.in.reading.overdue.amt";
    public static final String ERROR_IN_TD_PAY_CASH                                                  = "error.in.td.pay.cash";
    public static final String OT_ACCT_OPEN_NOT_ALLOWED                                              = "ot.acct.open.not.allowed";
    public static final String NEED_LIVE_ACCT                                                        = "need.live.acct";
    public static final String ACCT_PADDING_FLAG_NOT_FOUND                                           = "acct.padding.flag.not.found";
    public static final String ERROR_FETCH_ACCT_FOR_TD_RECPT                                         = "error.fetch.acct.for.td.recpt";
    public static final String NO_VAL_TD_RECPT_FOR_ISSUE                                             = "no.val.td.recpt.for.issue";
    public static final String RECPT_ISSUE_PENDING_FOR_AUTH                                          = "recpt.issue.pending.for.auth";
    public static final String ERROR_UPDATING_ACCOUNTMASTER                                          = "error.updating.accountmaster";
    public static final String INST_CURR_NOT_SAME_AS_ACCT_CURR                                       = "inst.curr.not.same.as.acct.curr";
    public static final String NO_RECORD_IN_TDRECPT_INVENTORY                                        = "no.record.in.tdrecpt.inventory";
    public static final String CUST_TYPE_HAS_TO_BE_INDIVIDUAL                                        = "cust.type.has.to.be.individual";
    public static final String WRONG_MISCODE_SUBCODE_COMBINATION                                     = "wrong.miscode.subcode.combination";
    public static final String ERROR_IN_INSERTING_ADDRESS_DETAILS                                    = "error.in.inserting.address.details";
    public static final String ERROR_IN_INSERTING_CONTACT_DETAILS                                    = "error.in.inserting.contact.details";
    public static final String ERROR_IN_INSERTING_ACCOUNTSNEW                                        = "error.in.inserting.accountsnew";
    public static final String ERROR_IN_INSERTING_NOMINEE_DETAILS                                    = "error.in.inserting.nominee.details";
    public static final String ERROR_IN_INSERTING_JOINTHOLDER_DETAILS                                = "error.in.inserting.jointholder.details";
    public static final String ERROR_IN_INSERTING_GUARDIAN_DETAILS                                   = "error.in.inserting.guardian.details";
    public static final String ERROR_IN_INSERTING_GUARANTOR_DETAILS                                  = "error.in.inserting.guarantor.details";
    public static final String ERROR_IN_INSERTING_PARTNEROFFICIAL_DETAILS                            = "error.in.inserting.partnerofficial.details";
    public static final String MODULE_NOT_HANDELED_YET                                               = "module.not.handeled.yet";
    public static final String ERROR_IN_FETCHING_ADDRESS_SERIAL_NO                                   = "error.in.fetching.address.serial.no";
    public static final String ERROR_IN_FETCHING_CONTACT_SERIAL_NO                                   = "error.in.fetching.contact.serial.no";
    public static final String ERROR_IN_FETCHING_NOMINEE_SERIAL_NO                                   = "error.in.fetching.nominee.serial.no";
    public static final String NO_TDPAYMENTDETAILS                                                   = "no.tdpaymentdetails";
    public static final String INVALID_INSTRUMENT_CODE                                               = "invalid.instrument.code";
    public static final String ERROR_IN_FETCHING_INSTRUMENTTYPE                                      = "error.in.fetching.instrumenttype";
    public static final String INSTRUMENT_GL_HEAD_NOT_SET                                            = "instrument.gl.head.not.set";
    public static final String TDSCATEGORIES_NOT_PRESENT                                             = "tdscategories.not.present";
    public static final String MIN_MAX_PERIOD_IN_DAYS_NOT_DEFINED_FOR_SCHEME                         = "min.max.period.in.days.not.defined.for.scheme";
    /**
     * The name says CANT_BE_LESS_THAN_CURRENT_DATE, but the key is
     * "maturity.date.not.less.than.curr.date". MATURED_DATE_CANNOT_LESS_THAN_CURRENT_DATE is a
     * separate key with similar wording.
     */
    public static final String MATURITY_DATE_CANT_BE_LESS_THAN_CURRENT_DATE                          = "maturity.date.not.less.than.curr.date";
    /**
     * The name says GREATER_THAN, while the key says "exceed". Both read as strict. With a minimum
     * of 30 open days, a 31-day period passes and a 30-day period does not.
     */
    public static final String PERIOD_SHUD_BE_GREATER_THAN_MIN_ACCT_OPEN_DAYS                        = "period.shud.exceed.min.acct.open.days";
    public static final String INTEREST_DETAILS_NOT_AVAILABLE                                        = "interest.details.not.available";
    public static final String MIN_MAX_PERIOD_IN_MONTHS_NOT_DEFINED_FOR_SCHEME                       = "min.max.period.in.months.not.defined.for.scheme";
    /**
     * The key ends on "should.be" and carries no numbers, so any limits shown with it are not part
     * of the key. MIN_AND_MAX_PERIOD_SHOULD_BE has a different key.
     */
    public static final String MIN_AND_MAX_PERIOD_IN_DAYS_SHOULD_BE                                  = "min.and.max.period.in.days.should.be";
    /**
     * Same shape as the days variant above: the key ends mid-phrase and holds no limits.
     */
    public static final String MIN_AND_MAX_PERIOD_IN_MONTHS_SHOULD_BE                                = "min.and.max.period.in.months.should.be";
    public static final String FAILED_TO_CALCULATE_INTEREST                                          = "failed.to.calculate.interest";
    public static final String FAILED_TO_CALCULATE_MATURITY_VALUE                                    = "failed.to.calculate.maturity.value";
    public static final String FAILED_TO_CALCULATE_INTEREST_ROUNDING_AMT                             = "failed.to.calculate.interest.rounding.amt";
    public static final String RECORD_NOT_FOUND_IN_CUSTIDFORTDS                                      = "record.not.found.in.custidfortds";
    /**
     * The key names exactly two allowed year lengths, 360 and 365. A value of 366 is outside what
     * this wording allows.
     */
    public static final String DAYS_IN_YEAR_SHOULD_BE_360_OR_365                                     = "days.in.year.should.be.360.or.365";
    public static final String INT_COMPOUNDING_BASIS_SHOULD_NOT_BLANK                                = "int.compounding.basis.should.not.blank";
    public static final String MATURED_DATE_CANNOT_LESS_THAN_CURRENT_DATE                            = "matured.date.cannot.less.than.current.date";
    /**
     * The next four keys rise in step. By their wording, a period of one quarter means at least 3
     * months, one half year at least 6, and one year at least 12. A 2-month period falls short of
     * one quarter.
     */
    public static final String PERIOD_SHOULD_BE_ATLEAST_ONE_MONTH                                    = "period.should.be.atleast.one.month";
    public static final String PERIOD_SHOULD_BE_ATLEAST_ONE_QUARTER                                  = "period.should.be.atleast.one.quarter";
    public static final String PERIOD_SHOULD_BE_ATLEAST_ONE_HALF_YEAR                                = "period.should.be.atleast.one.half.year";
    public static final String PERIOD_SHOULD_BE_ATLEAST_ONE_YEAR                                     = "period.should.be.atleast.one.year";
    /**
     * See PERIOD_SHOULD_BE_IN_MULTIPLESOF further down: its key has no dot between "multiples" and
     * "of", and the two are not interchangeable.
     */
    public static final String PERIOD_SHOULD_BE_IN_MULTIPLES_OF                                      = "period.should.be.in.multiples.of";
    /**
     * The key says nothing about an account number; it reads only as a length limit. Anything
     * matching by key must use "length.cannot.be.greater.than.length.defined", whatever the name
     * suggests. ENTERED_AC_LENGTH_CAN_NOT_GREATER_THAN_TOTAL_LENGTH_DEFINED_IN_BANKPARAMETER is a
     * separate key for a similar condition.
     */
    public static final String ACCT_NO_TOO_LONG                                                      = "length.cannot.be.greater.than.length.defined";
    public static final String NO_SECURITY_CODE_DEFINED                                              = "no.security.code.defined.for.given.scheme";
    public static final String MIN_NO_OF_JOINTHOLDERS_REQUIRED                                       = "min.no.of.jointholders.required";
    public static final String MAX_NO_OF_JOINTHOLDERS_ALLOWED                                        = "max.no.of.jointholders.allowed";
    public static final String CAN_NOT_BE_MINOR                                                      = "can.not.be.minor";
    public static final String ERROR_IN_FETCHING_TRANSACTIONS                                        = "error.in.fetching.transactions";
    public static final String FAILED_TO_CALCULATE_SERVICECHARGES                                    = "failed.to.calculate.servicecharges";
    public static final String SAME_CUSTOMERID_NOT_ALLOWED                                           = "same.customerid.not.allowed";
    /**
     * The name has INST, but the key has "int" ("no.period.change.due.to.int.paid"). The key
     * string is what matches.
     */
    public static final String NO_PERIOD_CHANGE_DUE_TO_INST_PAID                                     = "no.period.change.due.to.int.paid";
    public static final String TRANSFER_ACCT_ALREADY_PRESENT_IN_CURRENT_BRANCH                       = "transfer.acct.already.present.in.current.branch";
    /**
     * The key's condition is ledger balance plus interest payable equal to the advice amount. For
     * example, 10000 plus 500 equals 10500.
     */
    public static final String SUM_OF_INT_PAYABLE_AND_LEDGER_BAL_EQUALS_ADVICE_AMT                   = "sum.of.int.payable.and.ledger.bal.equals.advice.amt";
    /**
     * The key requires the from-advice date to be before the to date. A from date equal to the to
     * date does not meet "less than".
     */
    public static final String FROM_ADVICE_DT_SHOULD_BE_LESS_THAN_TO_DT                              = "from.advice.dt.should.be.less.than.to.dt";
    /**
     * TO_DT_MUST_BE_LESS_THAN_CURRENT_DT states the same condition positively under a separate
     * key. In both, a to date equal to today is refused.
     */
    public static final String TO_DT_CANNOT_EQUAL_TO_OR_GREATER_THAN_CURRENT_DT                      = "to.dt.cannot.equal.to.or.greater.than.current.dt";
    /**
     * By the wording, the from date must be strictly after the advice date, so the same day does
     * not qualify.
     */
    public static final String FROM_DT_MUST_BE_GREATER_THAN_ADVICE_DT                                = "from.dt.must.be.greater.than.advice.dt";
    public static final String TO_DT_MUST_BE_LESS_THAN_CURRENT_DT                                    = "to.dt.must.be.less.than.current.dt";
    public static final String ACCT_OPEN_DT_MUST_BE_LESS_THAN_CURRENT_DT                             = "acct.open.dt.must.be.less.than.current.dt";
    /**
     * Only the same-day case is named. A last-paid-till date one day before the current date does
     * not match this wording.
     */
    public static final String LAST_INT_PAID_TILL_DT_CAN_NOT_SAME_AS_CURRENT_DT                      = "last.int.paid.till.dt.can.not.same.as.current.dt";
    /**
     * By the wording, a next due date equal to the current date is refused; it must be later.
     */
    public static final String NEXT_DUE_DT_MUST_GREATER_THAN_CURRENT_DT                              = "next.due.dt.must.greater.than.current.dt";
    public static final String INT_PROVISION_ACCT_GL_HEAD_NOT_DEFINED_IN_SCHEMEDEFINITON             = "int.provision.acct.gl.head.not.defined.in.schemedefiniton";
    public static final String SEPARATE_INT_SCHEME_HEAD_NOT_DEFINED_IN_SCHEMEDEFINITON               = "separate.int.scheme.head.not.defined.in.schemedefiniton";
    public static final String INT_SCHEME_HEAD_NOT_DEFINED_IN_SCHEMEDEFINITON                        = "int.scheme.head.not.defined.in.schemedefiniton";
    public static final String HO_GL_HEAD_NOT_DEFINED_IN_BRANCH_PARAMETERS                           = "ho.gl.head.not.defined.in.branch.parameters";
    public static final String FAILED_TO_GET_TD_DATE                                                 = "failed.to.get.td.date";
    public static final String POA_IS_NOT_APPLICABLE                                                 = "poa.is.not.applicable";
    public static final String NOT_ALLOWED_FOR_BASE_ACCT                                             = "not.allowed.for.base.acct";
    public static final String ENTER_SAME_CUST_ACCT                                                  = "enter.same.cust.acct";
    public static final String SELECT_VALID_MODE_OF_OPERATION_TO_ENTER_JOINTHOLDER_DETAILS           = "select.valid.mode.of.operation.to.enter.jointholder.details";
    public static final String NO_PRODUCT_INFO_AVAILABLE                                             = "no.product.info.available";
    public static final String NO_ACCOUNTWISE_DETAILS                                                = "no.acctwise.details";
    /**
     * LOCAL_LEDGER_BALANCE_AND_PRINCIPAL_AMOUNT_ARE_SAME_CAN_NOT_MODIFY covers the same case under
     * a separate, longer key.
     */
    public static final String SAME_LOCALLEDGERBAL_AND_PRINCIPALAMOUNT_CANNOT_MODIFY                 = "same.localledgerbal.and.principalamt.cannot.modify";
    public static final String ACCT_ALREADY_AUTHORISED                                               = "acct.already.authorised";
    /**
     * The name has OR_REJECTED, while the key has no "or": "acct.already.authorised.rejected".
     */
    public static final String ACCT_ALREADY_AUTHORISED_OR_REJECTED                                   = "acct.already.authorised.rejected";
    public static final String NO_ACCT_DETAILS                                                       = "no.acct.details";
    /**
     * The key starts with "account.is", not "acct", unlike the name.
     */
    public static final String ACCT_ALREADY_FREEZED                                                  = "account.is.already.freezed";
    public static final String PLZ_SELECT_OPTION_MEMO_OVERWRITE                                      = "plz.select.option.memo.overwrite";
    /**
     * By the key's wording, equal to the ledger balance is not less. With a ledger balance of
     * 5000, freezing 4999 fits and 5000 does not.
     */
    public static final String AMT_TO_BE_FREEZED_MUST_BE_LESS_THAN_LEDGER_BALANCE                    = "amt.to.be.freezed.must.be.less.than.ledger.balance";
    public static final String COULD_NOT_UPDATE_MEMO                                                 = "could.not.update.memo";
    public static final String NO_ACCOUNTS_FOUND_FOR_CUSTOMER_IN_LOGIN_BRANCH                        = "no.accounts.found.for.customer.in.login.branch";
    public static final String NO_ACCOUNT_FOUND_FOR_GIVEN_CUSTOMER                                   = "no.account.found.for.given.customer";
    public static final String CAN_NOT_CLOSE_ACCT_AS_LINK_TO_AGENT                                   = "can.not.close.acct.as.link.to.agent";
    public static final String CAN_NOT_CLOSED_ACCT_WITH_PENDING_OW_ENTRY                             = "can.not.closed.acct.with.pending.ow.entry";
    public static final String ACCT_WITHDRAWAL_EXCEEDS_MAX_DEFINED_FOR_SCH                           = "acct.withdrawal.exceeds.max.defined.for.sch";
    public static final String ACCT_EXIST_IN_SI_REVOKE_SI_NO                                         = "acct.exist.in.si.revoke.si.no";
    public static final String ACCT_EXIST_IN_GUARANTOR_THEN_CLOSE                                    = "acct.exist.in.guarantor.then.close";
    public static final String ACCT_ACTS_AS_BASE_ACCT                                                = "acct.acts.as.base.acct";
    public static final String FAILED_TO_FETCH_JOINTHOLDERS                                          = "failed.to.fetch.jointholders";
    public static final String NO_JOINTHOLDER_AVAILABLE                                              = "no.jointholder.available";
    public static final String NO_ADDR_DETAILS_AVAILABLE                                             = "no.addr.details.available";
    public static final String FAILED_TO_FETCH_NOMINEES                                              = "failed.to.fetch.nominees";
    public static final String FAILED_TO_FETCH_GUARANTOR                                             = "failed.to.fetch.guarantor";
    public static final String FAILED_TO_FETCH_INTRODUCER                                            = "failed.to.fetch.introducer";
    public static final String NO_NOMINEE_AVAILABLE                                                  = "no.nominee.available";
    public static final String NO_GUARANTOR_AVAILABLE                                                = "no.guarantor.available";
    public static final String NO_INTRODUCER_AVAILABLE                                               = "no.introducer.available";
    public static final String ACCT_NOT_MARKED_DORMANT_OR_INOPERATIVE                                = "acct.is.not.marked.as.dormant.or.inoperative";
    /**
     * The key has a capital B in "Birth". Java string comparison is case-sensitive, so an
     * exact-text match needs that letter kept as written.
     */
    public static final String USER_CAN_NOT_BE_MARKED_MAJOR_IS_NOT_A_VALID_BIRTH_DATE_FOR_MAJOR      = "user.can.not.be.marked.as.major.is.not.a.valid.Birth.date.for.major";
    public static final String ACCT_NOT_MINOR                                                        = "acct.is.not.marked.as.minor";
    public static final String ACCTNO_DOES_NOT_BELONG_TO_CUSTOMER                                    = "acctno.does.not.belong.to.customer";
    public static final String INTEREST_ALREADY_PAID_TO_THE_ACCOUNT                                  = "interest.already.paid.to.the.account";
    public static final String CHEQUE_BOOK_ISSUE_NOT_ALLOWED_FOR_ILLITERATE_ACCOUT_HOLDERS           = "cheque.book.issue.not.allowed.for.illiterate.accout.holders";
    public static final String NEW_OPEN_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE                 = "new.open.date.should.not.be.greater.than.current.date";
    /**
     * NO_TRANSACTIONS_DONE_ON_AC_USE_CANCEL_AC_NOT_TRANSACTED_OPTION, further down, has a separate
     * key with "ac" and "cancel". The two do not resolve to the same entry.
     */
    public static final String NO_TRANSACTIONS_DONE_ON_ACCT_USE_CANCLE_ACCT_NOT_TRANSACTED_OPTION    = "no.transactions.done.on.acct.use.cancle.acct.not.transacted.option";
    public static final String INSTANT_CREDIT_PENDING_FOR_REALISATION                                = "instant.credit.pending.for.realisation";
    /**
     * ACCOUNT_CANNOT_BE_CLOSED_AS_IT_HAS_LOCAL_FLOAT and
     * ACCOUNT_CANNOT_BE_CLOSED_AS_IT_CONTAINS_LOCAL_FLOAT are two more separate keys for the same
     * condition.
     */
    public static final String ACCT_CAN_NOT_CLOSE_WITH_LOCAL_FLOAT                                   = "acct.can.not.close.with.local.float";
    public static final String ACCT_CONSIST_BILLS_PENDING_FOR_REALISATION                            = "acct.consist.bills.pending.for.realisation";
    /**
     * ACCOUNT_CANNOT_BE_CLOSED_AS_IT_CONTAINS_SHADOW_BALANCES is a separate key for the same
     * condition.
     */
    public static final String ACCT_CAN_NOT_CLOSE_WITH_SHADOW_BAL                                   = "acct.can.not.close.with.shadow.bal";
    public static final String ACCT_MARK_FREEZE                                                      = "acct.mark.freeze";
    public static final String LIEN_ACCOUNT_CANNOT_BE_OF_DD_OR_TD_PRODUCT_TYPE                       = "lien.account.cannot.be.of.dd.or.td.product.type";
    /**
     * See LIEN_AMT_NOT_BE_MORE_THAN_LOCAL_LEDGER_AMT_OF_TD near the top: it states the same limit
     * under a different key.
     */
    public static final String LIEN_AMOUNT_CANNOT_BE_MORE_THAN_LOCAL_LEDGER_AMOUNT_OF_TD             = "lien.amount.cannot.be.more.than.local.ledger.amount.of.td";
    public static final String LIEN_MARKING_IS_PENDING_FOR_AUTHORISATION_FOR_THIS_ACCOUNT           = "lien.marking.is.pending.for.authorisation.for.this.account";
    /**
     * The key ends on "on", so it reads as a fragment; any date completing it is not part of the
     * key. ACCT_CLOSED_ON, further down, is a separate key ("acct.closed.on").
     */
    public static final String ACCOUNT_CLOSED_ON                                                     = "account.closed.on";
    public static final String USE_MODIFY_OPTION                                                     = "use.modify.option";
    public static final String NOT_ALLOWED_FOR_THIS_BRANCH                                           = "not.allowed.for.this.branch";
    public static final String TD_ACCOUNT_IS_STILL_WITH_ZERO_BALANCE_CANNOT_MARK_LIEN               = "td.account.is.still.with.zero.balance.cannot.mark.lien";
    public static final String TD_ACCOUNT_IS_STILL_WITH_ZERO_BALANCE_CANNOT_MARK_REVOKE             = "td.account.is.still.with.zero.balance.cannot.mark.revoke";
    /**
     * The key carries an extra instruction ("please.enter.correct.acct.no") that the name leaves
     * out.
     */
    public static final String LIEN_IS_NOT_MARKED                                                    = "lien.is.not.marked.please.enter.correct.acct.no";
    public static final String NO_VALID_LIEN_ACCOUNT_FOUND_FOR_REVOKE                                = "no.valid.lien.account.found.for.revoke";
    public static final String ACCOUNT_IS_NOT_MARKED_FOR_REVOKE                                      = "account.is.not.marked.for.revoke";
    public static final String SELECT_LIEN_ACCOUNT_DETAILS                                           = "select.lien.account.details";
    public static final String LIEN_REVOKE_ALREADY_DONE_ACCT_IS_PENDING_FOR_AUTH                     = "lien.revoke.already.done.acct.is.pending.for.auth";
    public static final String ACCT_CLOSED_BEFORE_CURRENT_FINANCIAL_YEAR                             = "acct.closed.before.current.financial.year";
    public static final String ENTER_TDS_EXEMPTED_DATE_FIRST                                         = "enter.tds.exempted.date.first";
    public static final String TDS_EXEMPTED_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE                 = "tds.exempted.date.cannot.be.greater.than.current.date";
    public static final String MEMO_NOT_PRESENT_FOR_ENTERED_ACCOUNT                                  = "memo.not.present.for.entered.account";
    public static final String NO_REC_FOR_ACCT_FOUND_FOR_ENTERED_CUSTID                              = "no.rec.for.acct.found.for.entered.custid";
    public static final String CHRG_NOT_DEFINED_IN_CHARGEGL                                          = "chrg.not.defined.in.chargegl";
    public static final String UNABLE_TO_UPDATE_CHARGE_BALANCE_OF_ACCT                               = "unable.to.update.charge.balance.of.acct";
    public static final String PARTNEROFFICIAL_CUSTID_SHOULD_NOT_BE_SAME_AS_ACCOUNTHOLDER_CUSTID     = "partnerofficial.custid.should.not.be.same.as.accountholder.custid";
    public static final String PARTNEROFFICIAL_CANNOT_BE_MINOR                                       = "partnerofficial.cannot.be.minor";
    public static final String PLEASE_ENTER_BIRTHDATE_FIRST                                          = "please.enter.birthdate.first";
    public static final String CANNOT_ENTER_DEPOSIT_DETAILS_PLEASE_ENTER_MISCODE_DETAILS_FIRST       = "cannot.enter.deposit.details.please.enter.miscode.details.first";
    /**
     * One of several "does not belong to customer" keys. See ACCT_NO_DOES_NOT_BELONG_TO_CUSTOMER
     * for the others.
     */
    public static final String ACCOUNT_DOES_NOT_BELONG_TO_CUSTOMER                                   = "account.does.not.belong.to.cust";
    public static final String PLEASE_AUTHORIZE_ACCT_THEN_MODIFY_SECURITY_DETAILS                    = "please.authorize.acct.then.modify.security.details";
    public static final String ACCT_IS_UNSECURED_PLEASE_USE_ACCT_MODIFICATION                        = "acct.is.unsecured.please.use.acct.modification";
    public static final String INVALID_LIMIT_CODE                                                    = "invalid.limit.code";
    public static final String INVALID_SUB_LIMIT_CODE                                                = "invalid.sub.limit.code";
    /**
     * The key spells out "either.it.is.not.authorised.or.has.been.transacted". Either condition
     * alone is enough by its wording.
     */
    public static final String ACCT_CAN_NOT_CANCELLED_EITHER_NOT_AUTHORISED_OR_TRANSACTED            = "acct.can.not.be.cancelled.either.it.is.not.authorised.or.has.been.transacted";
    public static final String TRANSACTION_EXISTS_FOR_ENTERED_ACCT_NO                                = "transaction.exists.for.entered.account.number";
    public static final String ACCT_IS_DORMANT_MARK_AS_REJECT                                        = "acct.is.dormant.mark.as.reject";
    public static final String ACCT_IS_INOPERATIVE_MARK_AS_REJECT                                    = "acct.is.inoperative.mark.as.reject";
    public static final String ACCT_IS_TOTALLY_FREEZE_MARK_AS_REJECT                                 = "acct.is.totally.freeze.mark.as.reject";
    public static final String BALANCE_IS_LESS_THAN_TXN_AMT                                          = "balance.is.less.than.txn.amt";
    public static final String ACCT_IS_DEBIT_FREEZE                                                  = "acct.is.debit.freeze";
    public static final String ACCT_PARTIALLY_FREEZE                                                 = "acct.partially.freeze";
    public static final String INVALID_COLUMN_NAME                                                   = "invalid.column.name";
    public static final String CUSTOMER_DEATH_MARKED_UNUSABLE                                        = "customer.death.marked.unusable";
    public static final String ACCOUNT_NOT_FREEZED                                                   = "account.not.freezed";
    /**
     * The name has AUTHORISATION with an s, while the key has "authorization" with a z. Match the
     * key as written.
     */
    public static final String ACCOUNT_PENDING_FOR_FREEZE_AUTHORISATION                              = "account.pending.for.freeze.authorization";
    /**
     * The name says REVOKE_FREEZE, but the key has no "freeze":
     * "account.marked.for.revoke.authorisation.pending".
     */
    public static final String ACCOUNT_MARKED_FOR_REVOKE_FREEZE                                      = "account.marked.for.revoke.authorisation.pending";
    /**
     * The key ends on "than", so it reads as a fragment. The value it refers to is not part of the
     * key.
     */
    public static final String VALUE_CANNOT_BE_LESS_THAN                                             = "value.cannot.be.less.than";
    public static final String ACCT_OPENED_FROM_TRANSFERIN_CANNOT_AUTHORISE                          = "acct.opened.from.transferin.cannot.authorise";
    public static final String NOT_VALID_MIS_SUB_CODE                                                = "not.valid.mis.sub.code";
    public static final String SCHEME_NOT_ALLOWED_SINCE_SAVING_FIXED_TYPE_APPLIED_ON_IT              = "scheme.not.allowed.since.saving.fixed.type.applied.on.it";
    public static final String SCHEME_NOT_ALLOWED_SINCE_OPEN_DEPOSIT_APPLIED_ON_IT                   = "scheme.not.allowed.since.open.deposit.applied.on.it";
    public static final String SCHEME_NOT_ALLOWED_SINCE_DEPOSIT_OR_INSTALLMENT_FREQUENCY_APPLIED_ON_IT = "scheme.not.allowed.since.deposit.or.installment.frequency.applied.on.it";
    public static final String INVALID_BASE_CODE                                                     = "invalid.base.code";
    /**
     * By the wording, a lien equal to the eligible amount is accepted and only a larger one is
     * refused. With 8000 eligible, 8000 fits and 8001 does not.
     */
    public static final String LIEN_AMOUNT_CAN_NOT_EXCEED_LIEN_ELIGIBLE                              = "lien.amount.can.not.exceed.lien.eligible";
    public static final String SI_IS_NOT_APPLICABLE_FOR_THE_SCHEME                                   = "si.is.not.applicable.for.the.scheme";
    public static final String ENTER_VALID_ACCOUNT_FOR_SI                                            = "enter.valid.account.for.si";
    public static final String INTEREST_PAYMENT_FOR_THIS_TD_IS_BY                                    = "interest.payment.for.this.td.is.by";
    public static final String NEW_SI_ACCOUNT_SHOULD_NOT_BE_SAME_AS_PREVIOUS_SI_ACCOUNT_OR_ENTERED_TD_ACCOUNT     = "new.si.account.should.not.be.same.as.previous.si.account.or.entered.td.account";
    /**
     * The key's condition: principal plus interest equals the advice amount. For example, 10000
     * plus 750 equals 10750.
     */
    public static final String SUM_OF_PRINCIPLE_AMOUNT_INTEREST_AMOUNT_SHOULD_BE_EQUAL_TO_ADVICE_AMOUNT           = "sum.of.principle.amount.interest.amount.should.be.equal.to.advice.amount";
    public static final String OIR_GL_IS_NOT_PROPERLY_DEFINED_IN_NPASCHEMEPARAM                      = "oir.gl.is.not.properly.defined.in.npaschemeparam";
    public static final String ACCOUNT_CLOSED_BEFORE_MIN_NO_OF_DAYS_DEFINED_FOR_SCHEME_CHARGES_APPLICABLE     = "account.closed.before.min.no.of.days.defined.for.scheme.charges.applicable";
    public static final String GL_IS_NOT_DEFINED_PROPERLY_FOR_INTEREST_CODE                          = "gl.is.not.defined.properly.for.interest.code";
    public static final String TO_ISSUE_DD_OR_PO_SELECT_INSTRUMENT_TYPE_OPTION                       = "to.issue.dd.or.po.select.instrument.type.option";
    public static final String TRANSACTIONS_NOT_ALLOWED_TO_THIS_ACCOUNT                              = "transactions.not.allowed.to.this.account";
    public static final String AMOUNT_CANNOT_BE_DEBITED_OR_CREDITED_TO_THE_SAME_ACCOUNT              = "amount.cannot.be.debited.or.credited.to.the.same.account";
    public static final String BCTT_GL_HEAD_NOT_SET_PROPERLY                                         = "bctt.gl.head.not.set.properly";
    public static final String ACCOUNT_OWES_MONEY_TO_THE_BANK                                        = "account.owes.money.to.the.bank";
    /**
     * By the wording, the charge must be strictly less than the payable amount. A charge of 2000
     * against 2000 payable does not qualify.
     */
    public static final String ACCOUNT_HOLDER_OWES_TO_BANK_CHARGE_AMOUNT_SHOULD_BE_LESS_THAN_PAYABLE_AMOUNT = "account.holder.owes.to.bank.charge.amount.should.be.less.than.payable.amount";
    public static final String AMOUNT_CANNOT_EXCEED_PAYABLE_AMOUNT                                   = "amount.cannot.exceed.payable.amount";
    /**
     * Unlike AMOUNT_CANNOT_EXCEED_PAYABLE_AMOUNT, this key is about the total of transfers.
     * Transfers of 3000 and 2500 make 5500, which exceeds 5000 payable, even though each one alone
     * does not.
     */
    public static final String TOTAL_TRANSFER_AMOUNT_CANNOT_EXCEED_PAYABLE_AMOUNT                    = "total.transfer.amount.cannot.exceed.payable.amount";
    public static final String CREDIT_ACCOUNT_DOES_NOT_BELONG_TO_CUSTOMER_ID                         = "credit.account.does.not.belong.to.customer.id";
    public static final String ACCT_IS_NOT_MARKED_CLOSURE                                            = "acct.not.marked.closure";
    public static final String ENTER_MODULE_SCHEME_ACCTNO                                            = "enter.module.scheme.acctno";
    public static final String GL_HEAD_GOING_INTO_CREDIT                                             = "gl.head.going.into.credit";
    public static final String GL_HEAD_GOING_INTO_DEBIT                                              = "gl.head.going.into.debit";
    public static final String SECURITY_VALUE_LESS_THAN_SANCTION_LIMIT                               = "security.value.less.than.sanction.limit";
    public static final String PAYABLE_HEAD_NOT_SET                                                  = "payable.head.not.set";
    public static final String EITHER_TD_OR_TL_OR_DD_OR_DL_PRODUCT_ONLY_ALLOWED                      = "either.td.or.tl.or.dd.or.dl.product.only.allowed";
    public static final String ONLY_DD_OR_DL_OR_TL_OR_RD_TYPE_OF_TD_ACCT_ARE_ALLOWED                 = "only.dd.or.dl.or.tl.or.rd.type.of.td.acct.are.allowed";
    public static final String AMOUNT_CAN_BE_DEPOSITED_ONLY_BY_CASH_OR_BY_TRANSFER_OR_BY_CLEARING    = "amount.can.be.deposited.only.by.cash.or.by.transfer.or.by.clearing";
    public static final String CASH_AMOUNT_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT                     = "cash.amount.should.be.equal.to.installment.amount";
    public static final String TRANSFER_AMOUNT_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT                 = "transfer.amount.should.be.equal.to.installment.amount";
    public static final String CLEARING_AMOUNT_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT                 = "clearing.amount.should.be.equal.to.installment.amount";
    public static final String PLEASE_ENTER_INSTALLMENT_AMOUNT_EITHER_BY_CASH_OR_BY_TRANSFER_OR_BY_CLEARING = "please.enter.installment.amount.either.by.cash.or.by.transfer.or.by.clearing";
    /**
     * The key's condition: cash, transfer and clearing together equal the principal. For example,
     * 2000 plus 5000 plus 3000 equals 10000.
     * TOTAL_OF_AMOUNT_BY_CASH_TRANSFER_CLEARING_SHOULD_BE_EQUAL_TO_PRINCIPAL_AMOUNT is a separate
     * key with the same meaning.
     */
    public static final String THE_SUM_OF_AMOUNT_BY_CASH_TRANSFER_AND_CLEARING_SHOULD_BE_EQUAL_TO_PRINCIPAL_AMOUNT = "the.sum.of.amount.by.cash.transfer.and.clearing.should.be.equal.to.principal.amount";
    public static final String VALUE_OF_AMOUNT_BY_TRANSFER_SHOULD_NOT_BE_GREATER_THAN_PRINCIPAL_AMOUNT = "value.of.amount.by.transfer.should.not.be.greater.than.principal.amount";
    public static final String VALUE_OF_AMOUNT_BY_CASH_SHOULD_NOT_BE_GREATER_THAN_PRINCIPAL_AMOUNT   = "value.of.amount.by.cash.should.not.be.greater.than.principal.amount";
    /**
     * TOTAL_OF_AMOUNT_BY_CASH_TRANSFER_CLEARING_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT is a
     * separate key with the same meaning. For an installment of 500, 200 cash plus 300 transfer
     * plus 0 clearing satisfies it.
     */
    public static final String THE_SUM_OF_AMOUNT_BY_CASH_TRANSFER_AND_CLEARING_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT = "the.sum.of.amount.by.cash.transfer.and.clearing.should.be.equal.to.installment.amount";
    public static final String THE_SUM_OF_AMOUNT_BY_CASH_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT       = "the.sum.of.amount.by.cash.should.be.equal.to.installment.amount";
    public static final String THE_SUM_OF_AMOUNT_BY_TRANSFER_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT   = "the.sum.of.amount.by.transfer.should.be.equal.to.installment.amount";
    public static final String VALUE_OF_AMOUNT_BY_CASH_SHOULD_NOT_BE_GREATER_THAN_INSTALLMENT_AMOUNT = "value.of.amount.by.cash.should.not.be.greater.than.installment.amount";
    public static final String VALUE_OF_AMOUNT_BY_TRANSFER_SHOULD_NOT_BE_GREATER_THAN_INSTALLMENT_AMOUNT = "value.of.amount.by.transfer.should.not.be.greater.than.installment.amount";
    public static final String AMOUNT_ALREADY_DEPOSITED_YOU_CAN_NOT_MODIFY                           = "amount.already.deposited.you.can.not.modify";
    /**
     * SAME_LOCALLEDGERBAL_AND_PRINCIPALAMOUNT_CANNOT_MODIFY, near the top, is a separate key for
     * the same case.
     */
    public static final String LOCAL_LEDGER_BALANCE_AND_PRINCIPAL_AMOUNT_ARE_SAME_CAN_NOT_MODIFY    = "local.ledger.balance.and.principal.amount.are.same.can.not.modify";
    public static final String RD_TYPE_SCHEMES_NOT_ALLOWED                                           = "rd.type.schemes.not.allowed";
    /**
     * The key reads "no.receipt.no.for.acct.no" and adds an instruction, so it is worded quite
     * differently from the name.
     */
    public static final String RECEIPT_NUMBER_NOT_FOUND_FOR_ACCT_NO                                  = "no.receipt.no.for.acct.no.please.enter.correct.acct.no";
    public static final String INSTRUMENT_CODE_NOT_FOUND_OR_INSTRUMENT_INVENTORY_NOT_UPDATED_FOR     = "instrument.code.not.found.or.instrument.inventory.not.updated.for";
    public static final String NEW_TD_RECEIPT_NO_NOT_FOUND_IN_INVENTORYBOOKWISE                      = "new.td.receipt.no.not.found.in.inventorybookwise";
    public static final String NEW_RECEIPT_NO_IS_ALREADY_ALLOCATED_TO_AN_EXISTING_ACCOUNT            = "new.receipt.no.is.already.allocated.to.an.existing.account";
    public static final String MULTIPLE_TRANSACTIONS_NOT_ALLOWED_FOR_SAME_ACCT                       = "multiple.transactions.not.allowed.for.same.acct";
    /**
     * By the wording, the receivable balance must equal the sum of the pending charges. A balance
     * of 300 against charges of 100 and 150, which sum to 250, does not match.
     */
    public static final String TOTAL_CHARGES_RECEIVABLE_BAL_NOT_MATCHES_WITH_EACH_CHARGES_PENDING_AMOUNT = "total.charges.receivable.bal.not.matches.with.each.charges.pending.amount";
    public static final String CLOSING_ACCT_PENDING_FOR_LIEN_NOTING_AUTH                             = "closing.acct.pending.for.lien.noting.auth";
    public static final String OIR_RECIEVABLE_GL_HEAD_NOT_EXIST_IN_GENERALLEDGER                     = "oir.recievable.gl.head.not.exist.in.generalledger";
    public static final String OIR_RESERVE_GL_HEAD_NOT_EXIST_IN_GENERALLEDGER                       = "oir.reserve.gl.head.not.exist.in.generalledger";
    public static final String OIR_RECIEVABLE_GL_HEAD_FOR_PENAL_NOT_EXIST_IN_GENERALLEDGER           = "oir.recievable.gl.head.for.penal.not.exist.in.generalledger";
    public static final String YOU_HAVE_SEPERATE_INT_SCHEME_BUT_DETAILS_NOT_UPDATED_IN_ACCOUNTMASTER = "you.have.seperate.int.scheme.but.details.not.updated.in.accountmaster";
    public static final String NO_PENDING_ENTRY_FOUND_FOR_THIS_ACCOUNT_NO                            = "no.pending.entry.found.for.this.acct.no";
    /**
     * The key ends on "by", so it reads as a fragment; whoever authorised is not part of the key.
     */
    public static final String THIS_ENTRY_IS_ALREADY_AUTHORISED_BY                                   = "this.entry.is.already.authorised.by";
    public static final String ACCOUNT_CLOSED_CAN_NOT_MODIFY_PAYMENT_DETAILS                         = "account.closed.can.not.modify.payment.details";
    public static final String ONLY_TD_OR_DD_TYPE_ACCOUNTS_ALLOWED                                   = "only.td.or.dd.type.accounts.allowed";
    public static final String NEW_LIMIT_IS_LESS_THAN_THE_LIMIT_ALREADY_ASSIGNED                     = "new.limit.is.less.than.the.limit.already.assigned";
    public static final String TOD_NOT_ALLOWED_FOR_MINOR_ACCT                                        = "tod.not.allowed.for.minor.acct";
    /**
     * Like the period keys, this ends on "should.be" and holds no amounts.
     */
    public static final String MIN_AND_MAX_DEPOSIT_AMT_SHOULD_BE                                     = "min.and.max.deposit.amt.should.be";
    public static final String MIN_AND_MAX_INSTALLMENT_AMT_SHOULD_BE                                 = "min.and.max.installment.amt.should.be";
    public static final String PLZ_ENTER_SECURITY_DETAILS                                            = "plz.enter.security.details";
    /**
     * The key begins with "note.", which the name does not show. The prefix is part of the key and
     * must be kept.
     */
    public static final String PLEASE_ENTER_VALID_BASE_ACCOUNT_DETAILS_FOR_ABOVE_ACCOUNTS            = "note.please.enter.valid.base.account.details.for.above.accounts";
    public static final String ACCT_TOD_NOT_ALLOWED                                                  = "acct.tod.not.allowed";
    /**
     * The name says EXCEEDS, while the key has "exceed" with no s. Match the key.
     */
    public static final String BALANCE_EXCEEDS_ADHOC_LIMIT                                           = "balance.exceed.adhoc.limit";
    public static final String BALANCE_EXCEEDS_LEDGER_BALANCE                                        = "balance.exceed.ledger.balance";
    /**
     * The same condition has three separate keys here: ACCT_IS_INOPERATIVE, INOPERATIVE_ACCT and
     * INOPERATIVE_ACCOUNT. The same holds for ACCT_IS_DORMANT, DORMANT_ACCT and DORMANT_ACCOUNT.
     */
    public static final String ACCT_IS_INOPERATIVE                                                   = "acct.is.inoperative";
    public static final String ACCT_IS_DORMANT                                                       = "acct.is.dormant";
    public static final String ACCT_IS_PENDING_FOR_AUTH                                              = "acct.is.pending.for.auth";
    public static final String ACCT_IS_CLOSED                                                        = "acct.is.closed";
    /**
     * TOTALLY_FREEZE_ACCT and TOTALLY_FREEZE_ACCOUNT are separate keys for a similar state.
     */
    public static final String ACCT_IS_TOTALLY_FREEZED                                               = "acct.is.totally.freezed";
    public static final String ACCOUNT_IS_MATURED                                                    = "account.is.matured";
    public static final String PAN_NUMBER_REQUIRED                                                   = "pan.no.required";
    public static final String ACCT_MARKED_FOR_CLOSING_BUT_PENDING_FOR_AUTHORIZATION_OR_REJECTION    = "acct.marked.for.closing.but.pending.for.authorization.or.rejection";
    public static final String KINDLY_CLICK_INTEREST_DETAILS_BUTTON_AND_THEN_CONFIRM                 = "kindly.click.interest.details.button.and.then.confirm";
    public static final String PRODUCT_AMT_CANNOT_GREATER_THAN_ADVICE_AMT                            = "product.amt.cannot.greater.athan.advice.amount";
    public static final String CHARGE_GL_HEAD_NOT_DEFINED_FOR_CHARGECODE                             = "charge.gl.head.not.defined.for.chargecode";
    public static final String NO_TD_ACCTS_FOUND_FOR_CUST_IN_LOGIN_BRANCH                            = "no.td.accts.found.for.cust.in.login.branch";
    public static final String SOLVENCY_ALREADY_ENTERED_FOR_CUSTOMER_TODAY                           = "solvency.already.entered.for.customer.today";
    public static final String SOLVENCY_CHARGE_GL_NOT_DEFINED_PROPERLY                               = "solvency.charge.gl.not.defined.properly";
    public static final String ACCOUNT_EITHER_FREEZE_NOT_LIVE_NOT_OPERATIVE_OR_DOES_NOT_HAVE_SUFFICIENT_BALANCE = "account.either.freeze.not.live.not.operative.or.does.not.have.sufficient.balance";
    public static final String ACTUAL_CHARGES_NOT_IN_RANGE_OF_MINIMUM_AND_MAXIMUM_CHARGES           = "actual.charges.not.in.range.of.minimum.and.maximum.charges";
    public static final String GL_NOT_DEFINED_FOR_CHARGECODE                                         = "gl.not.defined.for.chargecode";
    /**
     * The key's rule: leaves per book must be a multiple of five, or exactly one. For example, 1,
     * 10 and 25 fit, while 12 does not.
     */
    public static final String LEAVE_PER_BOOK_MUST_BE_DIVISBLE_BY_FIVE_OR_IT_MUST_ONE                = "leaves.per.book.must.be.divisible.by.five.or.it.must.be.one";
    /**
     * By the key's wording, only greater-than is refused, so equal bounds pass. From 6 to 12 fits,
     * 6 to 6 fits, and 12 to 6 does not.
     */
    public static final String MONTHS_FROM_CAN_NOT_BE_GREATER_THAN_MONTHS_TO                         = "months.from.cannot.be.greater.than.months.to";
    /**
     * Same rule as the months key above, applied to days. From 30 to 90 fits; 90 to 30 does not.
     */
    public static final String DAYS_FROM_CAN_NOT_BE_GREATER_THAN_DAYS_TO                             = "days.from.cannot.be.greater.than.days.to";
    /**
     * INTERESTPAYCHARGED_DATE_CANT_BE_LESS_THAN_ACCOUNT_OPEN_DATE, further down, is a separate key
     * for the same limit.
     */
    public static final String INTEREST_PAY_CHARGE_DATE_CAN_NOT_LESS_THAN_ACCT_OPEN_DATE             = "interest.pay.charge.date.can.not.less.than.acct.open.date";
    /**
     * INTERESTPAYCHARGED_DATE_CANT_BE_GREATER_THAN_CURRENT_DATE, further down, is a separate key
     * for the same limit.
     */
    public static final String INTEREST_PAY_CHARGE_DATE_NOT_GREATER_THAN_CURRENT_DATE                = "interest.pay.charge.date.should.not.greater.than.current.date";
    public static final String RENEWAL_WITH_INT_ALLOWED_ONLY_WHEN_INT_PAYMENT_ON_MATURITY           = "renewal.with.int.allowed.only.when.int.payment.on.maturity";
    public static final String DEMAND_DRAFT_BRANCH_CANT_BE_SAME_AS_LOGIN_BRANCH                      = "demand.draft.branch.cant.be.same.as.login.branch";
    public static final String DEMAND_DRAFT_BANK_CANT_BE_SAME_AS_LOGIN_BANK                          = "demand.draft.bank.cant.be.same.as.login.bank";
    public static final String AUTO_RENEWAL_NOT_ALLOWED_TO_SCHEME                                    = "auto.renewal.not.allowed.to.scheme";
    public static final String INTPAYABLE_LOCAL_ALREADY_PAID                                         = "intpayable.local.already.paid";
    public static final String INTPAID_LOCAL_ALREADY_PAID                                            = "intpaid.local.already.paid";
    public static final String CANNOT_ENTER_LINKED_FD_DETAILS_PLEASE_ENTER_DEPOSIT_DETAILS_FIRST     = "cannot.enter.linked.fd.details.please.enter.deposit.details.first";
    public static final String FOR_LINKED_FD_DETAILS_FIRST_ENTER_LEGEL_MODULE_SCHEME                 = "for.linked.fd.details.first.enter.legel.module.scheme";
    public static final String PERIOD_IN_DAYS_NOT_ALLOWED_FOR_THIS_SCHEME                            = "period.in.days.not.allowed.for.this.scheme";
    public static final String PERIOD_IN_MONTHS_NOT_ALLOWED_FOR_THIS_SCHEME                          = "period.in.months.not.allowed.for.this.scheme";
    public static final String PERIOD_IN_YEARS_NOT_ALLOWED_FOR_THIS_SCHEME                           = "period.in.years.not.allowed.for.this.scheme";
    public static final String PERIOD_SHOULD_BE_BETWEEN_MINIMUM_MAXIMUM_RANGE_SPECIFIED_FOR_THE_SCHEME = "period.should.be.between.minimum.maximum.range.specified.for.the.scheme";
    public static final String THIS_FD_SCHEME_NOT_ATTACHED_WITH_RD_SCHEME                            = "this.fd.scheme.not.attached.with.rd.scheme";
    public static final String ONLY_REGULAR_AND_CUMMULATIVE_SCHEME_ALLOWED                           = "only.regular.and.cummulative.scheme.allowed";
    public static final String INVALID_CREDIT_GL_MODULE                                              = "invalid.credit.gl.module";
    public static final String ONLY_OT_TYPE_MODULE_ALLOWED_FOR_CREDIT_GL_HEAD                        = "only.ot.type.module.allowed.for.credit.gl.head";
    public static final String INVALID_CREDIT_GL_SCHEME                                              = "invalid.credit.gl.scheme";
    public static final String INVALID_CREDIT_GL_ACCTNO                                              = "invalid.credit.gl.acctno";
    public static final String INTEREST_IS_ALREADY_MARKED_ON_THIS_ACCOUNT                            = "interest.is.already.marked.on.this.account";
    /**
     * The key reads "doesnot.match.with", which is longer than the name.
     */
    public static final String ENTERED_CUST_ID_NOT_MATCH_ACCT_CUST_ID                                = "entered.custid.doesnot.match.with.acct.custid";
    public static final String USE_PYGMY_ACCT_CLOSING_AUTH_OPTION                                    = "use.pygmy.acct.closing.auth.option";
    public static final String USE_ACCT_CLOSING_AUTH_OPTION                                          = "use.acct.closing.auth.option";
    /**
     * The key extends past the name with "for.module.scheme.acct".
     */
    public static final String NO_PENDING_BATCH_FOR_AUTHORISATION                                    = "no.pending.batch.for.authorisation.for.module.scheme.acct";
    public static final String TD_INTEREST_RATES_NOT_DEFINED                                         = "td.interest.rates.not.defined";
    public static final String CLOSING_ACCT_PENDING_FOR_LIEN_REVOKE_AUTH                             = "closing.acct.pending.for.lien.revoke.auth";
    public static final String ENTERED_TD_ACCT_MARKED_LIEN_PENDING_FOR_AUTH                          = "entered.td.acct.marked.lien.pending.for.auth";
    public static final String ENTERED_TD_ACCT_MARKED_LIEN_PENDING_USE_REVOKE_LIEN_OPTION            = "entered.td.acct.marked.lien.pending.use.revoke.lien.option";
    public static final String OPEN_DEPOSIT_ACCT_CANNOT_RENEWED                                      = "open.deposit.acct.cannot.renewed";
    public static final String ACCT_CANNOT_CLOSED_BEFORE_LOCK_IN_PERIOD                              = "acct.cannot.closed.before.lock.in.period";
    public static final String ACCT_NOT_MATURED_THIS_IS_PREMATURE_CLOSING                            = "acct.not.matured.this.is.premature.closing";
    public static final String THIS_IS_PREMATURE_CLOSING_AND_AGENT_NOT_DEFINED_TO_CALCULATE_COMMISSION_AMT = "this.is.premature.closing.and.agent.not.defined.to.calculate.commission.amt";
    public static final String GL_ACCT_NOT_DEFINED_PROPERLY                                          = "gl.acct.not.defined.properly";
    public static final String ONLY_OT_TYPE_MODULE_ALLOWED_FOR_SPECIFIED_ACCT                        = "only.ot.type.module.allowed.for.specified.acct";
    /**
     * By the wording, the ceiling is balance plus interest. With a balance of 10000 and interest
     * of 400, 10400 fits and 10401 does not.
     */
    public static final String AMT_EXCEEDS_BALANCE_AMOUNT_PLUS_INTEREST                              = "amt.exceeds.balance.amount.plus.interest";
    public static final String TD_PAYMENT_MODE_SHOULD_BE_OTHER_THAN_ON_MATURITY                      = "td.payment.mode.should.be.other.than.on.maturity";
    public static final String ACCOUNT_HAS_ISSUED_CHEQUE_PLEASE_SURRENDER_FIRST                      = "account.has.issued.cheque.please.surrender.first";
    public static final String ONLY_SAVI_FIX_TYPE_ACCOUNTS_ARE_ALLOWED                               = "only.savi.fix.type.accounts.are.allowed";
    public static final String ENTRY_ALREADY_PENDING_FOR_AUTHORIZATION_NEW_ENTRY_NOT_ALLOWED         = "entry.already.pending.for.authorization.new.entry.not.allowed";
    public static final String ONLY_RD_TYPE_SCHEME_ARE_ALLOWED_FOR_TD                                = "only.rd.type.scheme.are.allowed.for.td";
    public static final String ADHOC_LIMIT_IS_GIVEN_TOD_CANNOT_BE_CHANGED                            = "adhoc.limit.is.given.tod.cannot.be.changed";
    public static final String THIS_IS_TRANSFER_OUT_ENTRY_USE_TRANSFER_OUT_AUTHORISATION_OPTION      = "this.is.transfer.out.entry.use.transfer.out.authorisation.option";
    public static final String NO_TRANSFER_RECORDS_AVAILABLE_FOR_AUTHORIZATION                       = "no.transfer.records.available.for.authorization";
    public static final String ONLY_SELECTED_TRANSACTION_MODULES_TYPE_ALLOWED                        = "only.selected.transaction.module.type.allowed";
    public static final String NO_DETAILS_FOR_NEW_ACCOUNT                                            = "no.details.for.new.account";
    public static final String NO_NEW_ACCOUNT_FOR_AUTHORIZATION                                      = "no.new.account.for.authorization";
    public static final String TRANSACTIONS_ARE_NOT_FOUND_IN_TRANSFERDETAIL_TABLE_CANNOT_AUTHORIZE   = "txns.are.not.found.in.transferdetail.table.cannot.authorize";
    public static final String CHARGES_RECOVERY_PENDING_FOR_AUTH                                     = "charges.recovery.pending.for.auth";
    public static final String THIS_IS_FLEXI_SCHEME_TRANSFER_IN_AUTHORIZATION_NOT_ALLOWED            = "this.is.flexi.scheme.transfer.in.authorization.not.allowed";
    public static final String ACCT_NOT_MARKED_FOR_CLOSURE_OR_NO_UNITS_FOUND_FOR_AUTH               = "acct.not.marked.for.closure.or.no.units.found.for.auth";
    /**
     * Not every key in this class reports a failure. This one and ACCOUNT_REJECTED_SUCCESSFULLY
     * report an outcome that went through, as do the mobile and email registration keys and
     * PASSWORD_RESET_SUCCESSFULLY.
     */
    public static final String ACCOUNT_AUTHORIZED_SUCCESSFULLY                                       = "account.authorized.successfully";
    public static final String ACCOUNT_REJECTED_SUCCESSFULLY                                         = "account.rejected.successfully";
    /**
     * THIS_IS_SAVI_FIX_TYPE_OF_ACCOUNT_USE_SAVI_FIX_ACCT is a separate key that ends in
     * "close.entry" instead of "closure".
     */
    public static final String SAVI_FIX_ACCT_USE_SAVI_FIX_ACCT_CLOSURE                               = "savi.fix.type.of.acct.use.savi.fix.acct.closure";
    public static final String RENEWAL_OF_RECURRING_TYPE_DEPOSIT_NOT_ALLOWED                         = "renewal.of.recurring.type.deposit.not.allowed";
    public static final String USE_DAILY_DEPOSIT_CLOSING_OPTION                                      = "use.daily.deposit.closing.option";
    public static final String RECEIPT_NO_DOES_NOT_EXISTS_FOR_BRANCH                                 = "receipt.no.does.not.exists.for.branch";
    /**
     * Four keys share this meaning: ACCTNO_DOES_NOT_BELONG_TO_CUSTOMER ("acctno..."), this one
     * ("acct.no..."), ACCOUNT_DOES_NOT_BELONG_TO_CUSTOMER ("...to.cust") and
     * THIS_ACCOUNT_DOES_NOT_BELONG_TO_CUSTOMER. They resolve separately.
     */
    public static final String ACCT_NO_DOES_NOT_BELONG_TO_CUSTOMER                                   = "acct.no.does.not.belong.to.customer";
    public static final String ACCT_CAN_NOT_BE_TRANSFERRED                                           = "acct.can.not.be.transferred";
    /**
     * The key ends on "for", so it reads as a fragment; whatever completes it is not in the key.
     */
    public static final String ACCT_PARTIALLY_FREEZED_FOR                                            = "acct.partially.freezed.for";
    public static final String NEW_ACCT_OPENED_ON                                                    = "new.acct.opened.on";
    public static final String ACCT_IS_YET_TO_BE_MATURED                                             = "acct.is.yet.to.be.matured";
    public static final String ACCT_NOT_MATURED_USE_PREMATURE_CLOSURE                                = "acct.not.matured.use.premature.closure";
    public static final String ACCT_IS_CLOSED_AMT_TRANSFERED_TO                                      = "acct.is.closed.amt.transfered.to";
    /**
     * The name spells out INTEREST and GENERALLEDGER, while the key shortens them to "int" and
     * "gl". The same holds for the next five GL-head keys.
     */
    public static final String INTEREST_PROVISION_GL_HEAD_NOT_EXIST_IN_GENERALLEDGER                 = "int.provision.gl.head.not.exist.in.gl";
    public static final String INTEREST_GL_HEAD_NOT_EXIST_IN_GENERALLEDGER                           = "int.gl.head.not.exist.in.gl";
    public static final String TDS_PAYABLE_GL_HEAD_IN_BRANCH_PARAM_NOT_EXIST_IN_GENERALLEDGER        = "tds.payable.gl.head.in.branch.param.not.exist.in.gl";
    public static final String TDS_RECOVERABLE_GL_HEAD_IN_BRANCH_PARAM_NOT_EXIST_IN_GENERALLEDGER    = "tds.recoverable.gl.head.in.branch.param.not.exist.in.gl";
    public static final String MATURITY_GL_HEAD_NOT_EXIST_IN_GENERALLEDGER                           = "maturity.gl.head.not.exist.in.gl";
    public static final String EXCESS_INT_GL_HEAD_NOT_EXIST_IN_GENERALLEDGER                         = "excess.int.gl.head.not.exist.in.gl";
    public static final String SIMPLE_INT_RATE_MOD_SCH_DEFINED_NO_RECS_IN_SCHDEFINTRATE              = "simple.int.rate.mod.sch.defined.no.recs.in.schdefintrate";
    /**
     * By the key's wording, when the penal amount is larger than the interest, the payable amount
     * is the ledger balance. For example, interest of 400 and penal of 600 leave the payable at
     * the ledger balance.
     */
    public static final String PENAL_AMT_GREATER_THAN_INT_SO_PAYABLE_AMT_IS_LEDGER_BAL               = "penal.amt.greater.than.int.so.payable.amt.is.ledger.bal";
    /**
     * PAYABLE_AMT_GREATER_THAN_MATURITY, further down, is a separate key without the
     * "want.to.proceed" question.
     */
    public static final String PAYABLE_AMT_GREATER_THAN_MATURITY_WANT_TO_PROCEED                     = "payable.amt.greater.than.maturity.want.to.proceed";
    public static final String INTEREST_CAN_NOT_BE_GREATER_THAN_MATURITY_AMOUNT                      = "interest.can.not.be.greater.than.maturity.amt";
    /**
     * CASH_AMOUNT_SHOULD_NOT_EXCEED_MAX_CASH_PAYABLE_AMOUNT_FOR_CUSTOMER is a separate key for the
     * per-customer limit.
     */
    public static final String CASH_AMOUNT_SHOULD_NOT_EXCEED_MAX_CASH_PAYABLE_AMOUNT                 = "cash.amount.should.not.exceed.max.cash.payable.amount";
    public static final String ACCT_LIENED_TO_MULTIPLE_LOAN_ACCT_USE_REVOKE_LIEN_OPTION              = "acct.liened.to.multiple.loan.acct.use.revoke.lien.option";
    public static final String THERE_IS_PENDING_CASH_INTEREST_PLEASE_PAY_PENDING_CASH_INTEREST_BEFORE_CHANGING_PAYMENT_MODE = "there.is.pending.cash.interest.please.pay.pending.cash.interest.before.changing.payment.mode";
    public static final String SAVI_FIX_SCHEME_TRANSFER_IN_NOT_ALLOWED                               = "savi.fix.scheme.transfer.in.not.allowed";
    public static final String ADV_AMT_CAN_NOT_BE_GT_THAN_MATURITY_VALUE                             = "adv.amt.can.not.be.gt.than.maturity.value";
    /**
     * This key and the next seven state conditions between ledger balance, principal, advice
     * amount and interest. Taken together, for a principal of 10000 and a ledger balance of 10800,
     * interest paid is 800 and the advice amount is 10800.
     */
    public static final String LEDGER_BAL_SHOULD_BE_EQUAL_TO_PRINCIPLE_AMT                           = "ledger.bal.should.be.equal.to.principle.amt";
    public static final String LEDGER_BAL_CAN_NOT_BE_GT_THAN_ADVICE_AMT                              = "ledger.bal.can.not.be.gt.than.advice.amt";
    public static final String INTEREST_PAID_SHOULD_BE_ZERO                                          = "interest.paid.should.be.zero";
    public static final String INTEREST_PAYABLE_SHOULD_BE_ZERO                                       = "interest.payable.should.be.zero";
    /**
     * The key's condition: advice amount equals principal plus interest payable. For example,
     * 10000 plus 800 equals 10800.
     */
    public static final String ADV_AMT_SHOULD_BE_EQ_PRINCIPLE_AMT_PLUS_INTEREST_PAY                  = "adv.amt.should.be.eq.principle.amt.plus.interest.pay";
    public static final String ADV_AMT_SHOULD_BE_EQ_LEDGER_BAL                                       = "adv.amt.should.be.eq.ledger.bal";
    /**
     * By the wording, a ledger balance equal to the principal passes and only a smaller one fails.
     */
    public static final String LEDGER_BAL_SHOULD_NOT_BE_LESS_THAN_PRINCIPLE_AMT                      = "ledger.bal.should.not.be.less.than.principle.amt";
    /**
     * The key's condition: interest paid equals ledger balance minus principal. For example, 10800
     * minus 10000 equals 800.
     */
    public static final String INTEREST_PAID_SHOULD_EQ_LEDGER_BAL_MINUS_PRINCIPLE_AMT                = "interest.paid.should.eq.ledger.bal.minus.principle.amt";
    /**
     * The key ends on "to", so it reads as a fragment; the amount it refers to is not in the key.
     */
    public static final String INTEREST_PAID_EQUAL_TO                                                = "interest.paid.equal.to";
    /**
     * See SAVI_FIX_ACCT_USE_SAVI_FIX_ACCT_CLOSURE: that key ends in "closure", this one in
     * "close.entry".
     */
    public static final String THIS_IS_SAVI_FIX_TYPE_OF_ACCOUNT_USE_SAVI_FIX_ACCT                    = "savi.fix.type.of.acct.use.savi.fix.acct.close.entry";
    public static final String THIS_ACCT_IS_LIENED_TO_MULTIPLE_ACCTS                                 = "acct.is.liened.to.multiple.accts";
    public static final String THIS_TD_ACCT_IS_MARKED_LIEN_PENDING_FOR_AUTH                          = "td.acct.is.marked.lien.pending.for.auth";
    public static final String THIS_TD_ACCT_IS_MARKED_LIEN_USE_REVOKE_LIEN_OPTION                    = "td.acct.is.marked.lien.use.revoke.lien.option";
    public static final String ACCT_CANNOT_BE_RENEWED                                                = "acct.cannot.be.renewed";
    public static final String ACCT_CANNOT_BE_RENEWED_TO_RECURRING_TYPE                              = "acct.cannot.be.renewed.to.recurring.type";
    public static final String MATURITY_DATE_OF_THIS_ACCT_NOT_CALCULATED                             = "maturity.date.of.this.acct.not.calculated";
    /**
     * By the key's wording, an installment of 500 allows a payable of 1500 but not 1200.
     * PAYABLE_AMOUNT_SHOULD_BE_IN_MULTIPLES_OF_INSTALLMENT_LIMIT_AMOUNT is a separate key.
     */
    public static final String PAYABLE_AMT_SHOULD_BE_IN_MULTIPLES_INSTALLMENT_AMT                    = "payable.amt.should.be.in.multiples.installment.amt";
    public static final String EFFECTIVE_DATE_CANT_BE_LESS_THAN_CURRENT_DATE                         = "effective.date.cannot.be.less.than.current.date";
    public static final String GL_IS_NOT_ALLOWED_AS_CREDIT_ACCT_FOR_SI_TRANSFER                      = "gl.is.not.allowed.as.credit.acct.for.si.transfer";
    public static final String MIN_MAX_PERIOD_NOT_DEFINED_FOR_SCHEME                                 = "min.max.period.not.defined.for.scheme";
    /**
     * Unlike the days and months variants, this key states the whole sentence:
     * "period.should.between.min.and.max.defined.for.scheme".
     */
    public static final String MIN_AND_MAX_PERIOD_SHOULD_BE                                          = "period.should.between.min.and.max.defined.for.scheme";
    public static final String EFFECTIVE_DATE_CANNOT_BE_LESS_THAN_ACCT_OPEN_DATE                     = "effective.date.cannot.be.less.than.account.open.date";
    public static final String APPLICABLE_INT_RATE_IS_ZERO                                           = "applicable.interest.rate.is.zero";
    public static final String RENEWAL_AMT_SHOULD_BE_IN_MULTIPLES_OF                                 = "renewal.amt.should.be.in.multiples.of";
    /**
     * Separate from PAYABLE_AMT_GREATER_THAN_MATURITY_WANT_TO_PROCEED, whose key also asks whether
     * to go on.
     */
    public static final String PAYABLE_AMT_GREATER_THAN_MATURITY                                     = "payable.amt.greater.than.maturity";
    public static final String SCHEME_PRODUCT_LINK_GL_HEAD_DOES_NOT_EXISTS_IN_GENERALLEDGER          = "scheme.product.link.gl.head.does.not.exists.in.generalledger";
    public static final String BCTT_GL_HEAD_DOES_NOT_EXISTS_IN_GENERALLEDGER                         = "bctt.gl.head.does.not.exists.in.generalledger";
    /**
     * Differs from PERIOD_SHOULD_BE_IN_MULTIPLES_OF only by the missing dot in "multiplesof". The
     * two are separate keys, so using one in place of the other changes which message is looked
     * up.
     */
    public static final String PERIOD_SHOULD_BE_IN_MULTIPLESOF                                       = "period.should.be.in.multiplesof";
    public static final String LIEN_MARKING_IS_DONE_FROM_OTHER_BRANCH                                = "lien.marking.is.done.from.other.branch";
    public static final String LIEN_REVOKE_IS_DONE_FROM_OTHER_BRANCH                                 = "lien.revoke.is.done.from.other.branch";
    public static final String ACCT_CLOSED_BEFORE_MIN_NO_OF_DAYS                                     = "acct.closed.before.min.no.of.days";
    public static final String PENDING_FOR_CHANGES_AUTHORIZATION_PLZ_AUTHORIZE_CHANGES               = "pending.for.changes.authorization.plz.authorize.changes";
    public static final String INTEREST_WILL_NOT_BE_APPLICABLE_FOR_ACCT                              = "interest.will.not.be.applicable.for.acct";
    public static final String ACCT_LIENED_INSUFFICIENT_BAL                                          = "acct.liened.insufficient.bal";
    public static final String ACCT_PARTIALLY_FREEZE_LIENED_INSUFFICIENT_BAL                         = "acct.partially.freeze.liened.insufficient.bal";
    /**
     * The key ends in ".msg", which the name does not show.
     */
    public static final String THIS_TD_ACCT_IS_MARKED_LIEN                                           = "td.acct.is.marked.lien.msg";
    public static final String TD_RECEIPT_PENDING_FOR_AUTH                                           = "td.receipt.pending.for.auth";
    public static final String AMOUNT_WILL_CREDIT_TO_LOAN_ACCOUNT                                    = "amt.will.credit.to.loan.acct";
    public static final String USE_REVOKE_LIEN_OPTION_FIRST                                          = "use.revoke.lien.option.first";
    public static final String LIEN_ACCT_IS_AS_AND_WHEN                                              = "lien.acct.is.as.and.when";
    public static final String FOR_OTHER_BRANCH_TXN_ONLY_DD_AND_DL_PRODUCT_TYPE_ALLOWED              = "for.other.branch.txn.only.dd.and.dl.product.type.allowed";
    public static final String FOR_SAVIFIX_OPEN_DEPOSIT_ACCT_CANNOT_BE_TRANSFERED_OUT                = "for.savifixedtype.or.open.deposit.accounts.cannot.be.transfered.out";
    public static final String ACCT_IS_MARKED_LIEN                                                   = "account.is.marked.lien";
    public static final String XFR_BRANCH_CANNOT_BE_SAME_TO_LOGIN_BRANCH                             = "xfr.branch.cannot.be.same.to.login.branch";
    public static final String INTEREST_IS_CREDITED_TO_THIS_ACCOUNT_PL_CHANGE_THE_SAME               = "interest.is.credited.to.this.account.pl.change.the.same";
    public static final String SI_NO_FOR_NORMAL_SI_IS_ATTACHED_WITH_THE_ACCOUNT_PL_REVOKE_SI         = "si.no.for.normal.si.is.attached.with.the.account.pl.revoke.si";
    /**
     * By the key's wording, ranges overlap when they share any month. For example, 1 to 6 and 4 to
     * 12 share months 4 to 6.
     */
    public static final String MONTHS_FROM_AND_MONTHS_TO_OVERLAPPED                                  = "months.from.and.months.to.overlapped";
    public static final String ACCOUNT_NOT_SIMPLE_INTEREST_TYPE                                      = "account.not.simple.interest.type";
    public static final String NO_CASH_INT_PAYABLE_PRESENT_FOR_ACCOUNT                               = "no.cash.int.payable.present.for.account";
    public static final String CUSTOMERISN_PENDING_FOR_AUTHORIZATION                                 = "customerisn.pending.for.authorization";
    public static final String PLEASE_SELECT_VALUE                                                   = "please.select.value";
    public static final String PLEASE_SELECT_SCHEME_WITH_PENAL_PRODUCT                               = "please.select.scheme.with.penal.product";
    public static final String NO_PENAL_INTEREST_APPLICABLE_FOR_ACCOUNT                              = "no.penal.interest.applicable.for.account";
    public static final String ONLY_TD_TYPE_ACCOUNTS_ALLOWED                                         = "only.td.type.accounts.allowed";
    public static final String MOBILE_REGISTRATION_AUTHORIZED_SUCCESSFULLY                           = "mobile.regi.authorized.successfully";
    public static final String MOBILE_REGISTRATION_REJECTED                                          = "mobile.regi.rejected";
    public static final String RECORD_NOT_PRESENT_FOR_MOBILE_REGISTRATION                            = "record.not.present.for.mobile.registration";
    /**
     * The key ends in "successfully", which the name leaves out.
     */
    public static final String ENTRY_FOR_MOBILE_DEREGISTRATION                                       = "entry.for.mobile.deregistration.successfully";
    public static final String LOAN_ACCOUNT_LIMIT_FOR_THIS_CUSTOMER_IS_COMPLETED                     = "loan.account.limit.for.this.customer.is.completed";
    public static final String INVALID_SECURITY_CODE                                                 = "invalid.security.code";
    public static final String INVALID_COMPANY_CODE                                                  = "invalid.company.code";
    public static final String LOAN_ACCOUNT_LIMIT_FOR_THIS_SCHEME_IS_ZERO                            = "loan.account.limit.for.this.scheme.is.zero";
    public static final String INVALID_GL_ACCOUNT_NO                                                 = "invalid.gl.acc";
    public static final String ACCOUNT_IS_NOT_VALID                                                  = "acc.is.not.valid";
    /**
     * The key puts "authorised.record" first, which is the reverse of the name's word order. The
     * same holds for the next line.
     */
    public static final String CANNNOT_MODIFY_AUTH_RECORD                                            = "authorised.record.cannot.modify";
    public static final String CANNNOT_DELETE_AUTH_RECORD                                            = "authorised.record.cannot.delete";
    public static final String TRANSACTED_RECORD_CANNNOT_MODIFY                                      = "record.is.transacted.you.cant.modify";
    public static final String TRANSACTED_RECORD_CANNNOT_DELETE                                      = "record.is.transacted.you.cant.delete";
    public static final String EMAIL_REGISTRATION_SUCCESSFULLY                                       = "email.regi.successfully";
    public static final String EMAIL_DEREGISTRATION_SUCCESSFULLY                                     = "email.deregi.successfully";
    public static final String EMAIL_REGISTRATION_UPDATE_SUCCESSFULLY                                = "email.regi.update.successfully";
    public static final String EMAIL_DEREGISTRATION_UPDATE_SUCCESSFULLY                              = "email.deregi.update.successfully";
    public static final String EMAIL_REGISTRATION_AUTHORIZED_SUCCESSFULLY                            = "email.regi.authorized.successfully";
    public static final String EMAIL_DEREGISTRATION_AUTHORIZED_SUCCESSFULLY                          = "email.deregi.authorized.successfully";
    public static final String EMAIL_REGISTRATION_REJECTED_SUCCESSFULLY                              = "email.regi.rejected.successfully";
    public static final String EMAIL_DEREGISTRATION_REJECTED_SUCCESSFULLY                            = "email.deregi.rejected.successfully";
    /**
     * The key is a full sentence asking the user to check the account status, which is longer than
     * the name suggests.
     */
    public static final String ACCOUNT_NOT_LIVE_OR_PENDING_AUTHORIZATION                             = "account.may.not.be.live.or.account.is.pending.for.authorization.please.check.account.status";
    public static final String RECORD_ALREADY_DEREGISTERED                                           = "record.already.deregistered";
    public static final String RECORD_ALREADY_AUTHORIZE                                              = "record.already.authorize";
    public static final String ATLEAST_ONE_RECORD_SELECTED                                           = "atleast.one.record.selected";
    public static final String REGI_DATE_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_DATE                = "regi.date.should.be.less.than.or.equal.to.current.date";
    public static final String PROBABLE_CLOSING_DATE_CAN_NOT_BE_LESS_THAN_OPEN_DATE                  = "probable.closing.date.can.not.be.less.than.open.date";
    public static final String DOCUMENT_DETAILS_NOT_AVAILABLE                                        = "document.details.not.available";
    public static final String ECSMANDATE_RECORD_NOT_AVAILABE                                        = "ecsmandate.record.not.availabe";
    public static final String PASSWORD_RESET_SUCCESSFULLY                                           = "password.reset.successfully";
    public static final String NO_EXCEPTION_CODE_DEFINED_FOR_THIS_TRANSACTION                        = "no.exception.code.defined.for.this.transaction";
    public static final String NO_RECORD_IN_INTEREST_HISTORY                                         = "no.record.in.interest.history";
    public static final String SHARE_HOLDER_LINKED_WITH_ANOTHER_CUSTOMER                             = "share.holder.linked.with.another.customer";
    public static final String LOAN_AMOUNT_SHOULD_BE_LESS_OR_EQUAL_TO_LOAN_ORNAMENT_VALUE            = "loan.amount.should.be.less.or.equal.to.loan.ornament.value";
    public static final String CONTINUE_WITHOUT_RECOVERING_THESE_CHARGES                             = "continue.without.recovering.these.charges";
    public static final String CASH_AMOUNT_SHOULD_NOT_EXCEED_MAX_CASH_PAYABLE_AMOUNT_FOR_CUSTOMER    = "cash.amount.should.not.exceed.max.cash.payable.amount.for.customer";
    /**
     * THE_SUM_OF_AMOUNT_BY_CASH_TRANSFER_AND_CLEARING_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT is a
     * separate key with the same meaning.
     */
    public static final String TOTAL_OF_AMOUNT_BY_CASH_TRANSFER_CLEARING_SHOULD_BE_EQUAL_TO_INSTALLMENT_AMOUNT = "total.of.amount.by.cash.transfer.clearing.should.be.equal.to.installment.amount";
    public static final String TOTAL_OF_AMOUNT_BY_CASH_TRANSFER_CLEARING_SHOULD_BE_EQUAL_TO_PRINCIPAL_AMOUNT  = "total.of.amount.by.cash.transfer.clearing.should.be.equal.to.principal.amount";
    /**
     * MORATORIUM_PERIOD_SHOULD_BE_LESS_THAN_LOAN_PERIOD is a separate limit. By the wording, a
     * 6-month moratorium against a maximum of 6 is not less and so fails.
     */
    public static final String MORATORIUM_PERIOD_SHOULD_BE_LESS_THAN_MAX_MORATORIUM_PERIOD           = "moratorium.period.should.be.less.than.max.moratorium.period";
    /**
     * Separate from TOTALLY_FREEZE_ACCT, whose key ends in "acct". The next six constants have the
     * same kind of twin with a different key: ACCT_FREEZE_FOR_DR, ACCT_MARK_FREEZE,
     * ACCT_PARTIALLY_FREEZE, ACCOUNT_CLOSED_ON, INOPERATIVE_ACCT and DORMANT_ACCT.
     */
    public static final String TOTALLY_FREEZE_ACCOUNT                                                = "totally.freeze.account";
    public static final String ACCOUNT_FREEZE_FOR_DR                                                 = "account.freeze.for.dr";
    public static final String ACCOUNT_MARK_FREEZE                                                   = "account.mark.freeze";
    public static final String ACCOUNT_PARTIALLY_FREEZE                                              = "account.partially.freeze";
    /**
     * ACCOUNT_CLOSED_ON is a separate key ("account.closed.on"). Both end on "on" and read as
     * fragments.
     */
    public static final String ACCT_CLOSED_ON                                                        = "acct.closed.on";
    public static final String INOPERATIVE_ACCOUNT                                                   = "inoperative.account";
    public static final String DORMANT_ACCOUNT                                                       = "dormant.account";
    public static final String SIGNATURE_IS_NOT_AUTHORISE                                            = "signature.is.not.authorise";
    /**
     * The key adds "no" after each "account", which the name leaves out.
     */
    public static final String SOURCE_ACCOUNT_AND_DEST_ACCOUNT_CAN_NOT_SAME                          = "source.account.no.and.dest.account.no.can.not.same";
    public static final String SIGNATURE_IS_NOT_AVAILABLE                                            = "signature.is.not.available";
    public static final String RECORD_NOT_AVAILABLE                                                  = "record.not.available";
    public static final String MOBILE_NO_ALREADY_EXIST                                               = "mobile.no.already.exist";
    public static final String AUTHORIZE_RECORD_NOT_FOUND_FOR_THIS_ACCOUNT                          = "authorize.record.not.found.for.this.account";
    public static final String DELETE_NOT_AVAILABLE_FOR_AUTHORIZE_RECORD                             = "delete.not.available.for.authorize.record";
    public static final String OT_TYPE_OF_ACCOUNT_NOT_ALLOWED_FOR_REMOTE_BRANCH                      = "ot.type.of.account.not.allowed.for.remote.branch";
    public static final String MIS_RELATION_NOT_ALLOWED_WITH                                         = "mis.relation.not.allowed.with";
    public static final String NO_RUNNING_ACCTISN_FOUND_FOR_ENTERED_AC_DETAILS                       = "no.running.acctisn.found.for.entered.ac.details";
    public static final String ACCOUNT_INOPERATIVE_CAN_NOT_AUTHORIZE                                 = "account.inoperative.can.not.authorize";
    public static final String ACCOUNT_INOPERATIVE_CAN_NOT_ACCOMODATE                                = "account.inoperative.can.not.accomodate";
    public static final String ACCOUNT_CLOSED_CAN_NOT_ACCOMODATE                                     = "account.closed.can.not.accomodate";
    public static final String ACCOUNT_DORMANT_CAN_NOT_ACCOMODATE                                    = "account.dormant.can.not.accomodate";
    public static final String ACCOUNT_CAN_NOT_GO_INTO_TOD                                           = "account.can.not.go.into.tod";
    /**
     * By the wording, a ledger balance equal to the sanctioned ad hoc limit passes, and only going
     * beyond it fails.
     */
    public static final String LEDGER_BALANCE_CAN_NOT_EXCEED_ADHOC_LIMIT_SANCTIONED                  = "ledger.balance.can.not.exceed.adhoc.limit.sanctioned";
    /**
     * Separate from NO_TRANSACTIONS_DONE_ON_ACCT_USE_CANCLE_ACCT_NOT_TRANSACTED_OPTION, whose key
     * uses "acct".
     */
    public static final String NO_TRANSACTIONS_DONE_ON_AC_USE_CANCEL_AC_NOT_TRANSACTED_OPTION        = "no.transactions.done.on.ac.use.cancel.ac.not.transacted.option";
    public static final String ENTERED_AC_LENGTH_CAN_NOT_GREATER_THAN_TOTAL_LENGTH_DEFINED_IN_BANKPARAMETER = "entered.ac.length.can.not.greater.than.total.length.defined.in.bankparameter";
    public static final String INTERESTPAYCHARGED_DATE_CANT_BE_GREATER_THAN_CURRENT_DATE            = "interestpaycharged.date.cant.be.greater.than.current.date";
    public static final String INTERESTPAYCHARGED_DATE_CANT_BE_LESS_THAN_ACCOUNT_OPEN_DATE          = "interestpaycharged.date.cant.be.less.than.account.open.date";
    public static final String INTERESTPAYCHARGED_DATE_CANT_BE_GREATER_THAN_MATURITY_DATE            = "interestpaycharged.date.cant.be.greater.than.maturity.date";
    public static final String ONLY_TD_AND_TL_TYPES_ARE_ALLOWED                                      = "only.td.and.tl.types.are.allowed";
    /**
     * The key is plural ("records"), unlike NO_RECORD_IN_ACCT_MASTER.
     */
    public static final String NO_RECORDS_IN_ACCOUNTMASTER                                           = "no.records.in.accountmaster";
    public static final String ACCT_NO_IS_ALREADY_ENTERED                                            = "acct.no.is.already.entered";
    public static final String NOT_SHARE_MEMBER                                                      = "not.share.member";
    public static final String WRONG_INSTRUMENTCODE_ENTERED                                          = "wrong.instrumentcode.entered.please.enter.correct.instrumentcode";
    public static final String NO_SERIES_FOUND_FOR_ENTERED_INSTRUMENT_CODE                           = "no.series.found.for.entered.instrument.code";
    public static final String RECORD_NOT_FOUND_FOR_ENTERED_INSTRUMENT_NO_AND_SERIES                 = "record.not.found.for.entered.instrument.no.and.series";
    public static final String INVALID_INSTRUMENT_SERIES_AND_NO                                      = "invalid.instrument.series.and.no";
    public static final String NO_RECORD_FOUND_FOR_ENTERED_CHEQUE_NUMBER_IN_THIS_BATCH               = "no.record.found.for.entered.cheque.number.in.this.batch";
    public static final String ENTERED_INSTRUMENT_BANK_CODE_DOES_NOT_EXIST_IN_BANKMASTER             = "entered.instrument.bank.code.does.not.exist.in.bankmaster";
    public static final String ENTERED_INSTRUMENT_BRANCH_CODE_DOESNT_EXIST_IN_BRANCHMASTER           = "entered.instrument.branch.code.doesnt.exist.in.branchmaster";
    public static final String MODULE_MUST_BE_OF_TYPE_DL_TL_PC_BL                                    = "module.must.be.of.type.dl.tl.pc.bl";
    public static final String INVALID_FROM_ACCOUNT_NUMBER                                           = "invalid.from.account.number";
    public static final String NO_RECORDS_FOUND_FOR_THE_GIVEN_CRITERIA                               = "no.records.found.for.the.given.criteria";
    public static final String ALL_THE_PAGES_RECORDS_HAS_TO_BE_VISITED_BEFORE_AUTHORIZING            = "all.the.pages.records.has.to.be.visited.before.authorizing";
    public static final String MODULE_SHOULD_BE_OF_LOAN_TYPE                                         = "module.should.be.of.loan.type";
    public static final String OIR_MODULE_SHOULD_BE_OFGL_TYPE                                        = "oir.module.should.be.of.gl.type";
    public static final String INVALID_NPA_MODULE_CODE                                               = "invalid.npa.module.code";
    /**
     * The key drops the "of" that the name has, while OIR_MODULE_SHOULD_BE_OFGL_TYPE's key keeps
     * it ("of.gl").
     */
    public static final String NPA_MODULE_SHOULD_BE_OF_GL_TYPE                                       = "npa.module.should.be.gl.type";
    public static final String INVALID_NPA_SCHEME_CODE                                               = "invalid.npa.scheme.code";
    public static final String INVALID_NPA_ACCOUNT_NUMBER                                            = "invalid.npa.account.number";
    public static final String INVALID_NPA_CLASS_CODE                                                = "invalid.npa.class.code";
    public static final String EFFECTIVE_DATE_CANNOT_BE_GRATER_THEN_CURRENT_DAY                      = "effective.date.cannot.be.grater.then.current.day";
    public static final String NO_RECORDS_TO_DISPLAY                                                 = "no.records.to.display";
    public static final String INSERTATION_OF_NPA_SCHEME_PARAMETER_DEFINATION_FAILED                 = "insertion.of.npa.scheme.parameter.defination.failed";
    public static final String NO_SUCH_SCHEME_FOUND_FOR_CHANGE_WHERE_NEXT_APPLICATION_DATE_IS_MARKED_AS_HOLIDAY = "no.such.scheme.found.for.change.where.next.application.date.is.marked.as.holiday";
    public static final String COULD_NOT_UPDATE_TABLE                                                = "could.not.update.table";
    public static final String THIS_DATE_IS_HOLIDAY_PLEASE_CHOOSE_ANOTHER_DAY                        = "this.date.is.holiday.please.choose.another.day";
    public static final String IDEAL_DATE_SHOULD_NOT_BE_LESS_THEN_CURRENT_DATE                       = "ideal.date.should.not.be.less.then.current.date";
    public static final String INVALID_TO_ACCOUNT_NUMBER                                             = "invalid.to.acct.no";
    public static final String POSITION_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE                     = "position.date.cannot.be.greater.than.current.date";
    /**
     * The key ends in an uppercase "PA", unlike the lowercase keys around it. Any exact match has
     * to keep that case.
     */
    public static final String ACCOUNT_IS_HAVING_UNCHRGED_INTREST_OUTSTADING_CAN_NOT_MARK_AS_PA      = "account.is.having.uncharged.intrest.outstanding.can.not.mark.account.as.PA";
    /**
     * The key is worded differently from the name: "no.modification.done.for.records".
     */
    public static final String RECORDS_NOT_MODIFIED                                                  = "no.modification.done.for.records";
    /**
     * The key is shorter than the name: "only.dl.type.scheme".
     */
    public static final String ONLY_DL_TYPE_SCHEME_ALLOWED                                           = "only.dl.type.scheme";
    public static final String NO_SCHEME_FOUND_FOR_CHANGE_WHERE_IDEAL_DATE_IS_MARKED_AS_HOLIDAY      = "no.scheme.found.for.change.where.ideal.date.is.marked.as.holiday";
    public static final String DPEFFECTIVEFROM_NOT_FOUND                                             = "dpeffectivefrom.not.found";
    public static final String DPEFFECTIVETO_NOT_FOUND                                               = "dpeffectiveto.not.found";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_BRANCH_CODE                              = "please.re.enter.select.valid.branch.code";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_CUSTOMER_ID                              = "please.re.enter.select.valid.customer.id";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_MODULE                                   = "please.re.enter.select.valid.module";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_SCHEME                                   = "please.re.enter.select.valid.scheme";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_ACCOUNTNO                                = "please.re.enter.select.valid.accountno";
    public static final String THIS_TYPES_OF_SCHEME_IS_NOT_ALLOWED                                   = "this.types.of.scheme.is.not.allowed";
    public static final String EFFECTIVE_DATE_FROM_CANNOT_BE_LESSER_THAN_THE_CURRENT_DATE            = "effective.date.from.cannot.be.lesser.than.the.current.date";
    public static final String LIMIT_HAS_ALREADY_BEEN_CANCELLED                                      = "limit.has.already.been.cancelled";
    public static final String ACCESS_TO_THIS_USER_IS_NOT_ALLOWED_PLEASE_ENTER_CORRECT_USER_ID       = "access.to.this.user.is.not.allowed.please.enter.correct.user.id";
    public static final String ACCESS_TO_THIS_USER_IS_TEMPORARY_SUSPENDED_PLEASE_ENTER_CORRECT_USER_ID = "access.to.this.user.is.temporarily.suspended.please.enter.correct.user.id";
    public static final String ACTIVE_FIELD_IS_NOT_SET_IN_USERMASTER                                 = "active.field.is.not.set.in.usermaster";
    public static final String INVALID_DATA_IN_ACTIVE_FIELD_OF_USERMASTER                            = "invalid.data.in.active.field.of.usermaster";
    public static final String NO_SCHEME_FOUND_FOR_MODULE                                            = "no.scheme.found.for.module";
    /**
     * By the wording, a sub-limit DP equal to the sub-limit amount passes, and only a greater one
     * fails.
     */
    public static final String ENTERED_SUB_LIMIT_DP_CANNOT_BE_GREATER_THAN_SUB_LIMIT_AMOUNT          = "entered.sub.limit.dp.cannot.be.greater.than.sub.limit.amount";
    public static final String PLEASE_ENTER_VALID_MODULE                                             = "please.enter.valid.module";
    public static final String PLEASE_ENTER_TD_MODULE                                                = "please.enter.td.module";
    public static final String THIS_SCHEME_IS_ALREADY_IMPLEMENTED_PLEASE_CHOOSE_OTHER_SCHEME         = "this.scheme.is.already.implemented.please.choose.other.scheme";
    public static final String PLEASE_ENTER_VALID_SCHEME_FOR_TD_MODULE                               = "please.enter.the.valid.scheme.for.td.module";
    public static final String PRODUCT_TYPE_LC_ONLY_ALLOWED                                          = "product.type.lc.only.allowed";
    public static final String BASE_ACCOUNT_DETAILS_NOT_PRESENT_FOR_ENTERED_ACCOUNT_DETAILS          = "base.account.details.not.present.for.entered.account.details";
    public static final String PLEASE_REENTER_SELECT_VALID_LIMIT_FROM_LIMIT_CODE                     = "please.reenter.select.valid.limit.from.limit.code";
    public static final String PLEASE_REENTER_SELECT_VALID_LIMIT_FROM_SUB_LIMIT_CODE                 = "please.reenter.select.valid.limit.from.sub.limit.code";
    /**
     * By the wording, the total of new drawing power may equal the actual drawing power but not
     * pass it. Shares of 40000 and 60000 against 100000 fit; 40000 and 61000 do not.
     */
    public static final String NEW_DRAWING_POWER_TOTAL_CANNOT_BE_GREATER_THAN_THE_ACTUAL_DRAWING_POWER = "new.drawing.power.total.cannot.be.greater.than.the.actual.drawing.power";
    public static final String ACCOUNT_CANNOT_BE_CLOSED_AS_ACCOUNT_SELECTED_FOR_CLOSING_IS_HAVING_PENDING_OUTWARD_ENTRY = "account.cannot.be.closed.as.account.selected.for.closing.is.having.pending.outward.entry";
    public static final String THIS_ACCOUNT_IS_PENDING_FOR_LIEN_NOTING_AUTHORISATION                 = "this.account.is.pending.for.lien.noting.authorisation";
    public static final String ONLY_TERM_LOAN_TYPE_SCHEME                                            = "only.term.loan.type.scheme";
    public static final String SCHEME_CODE_NOT_FOUND                                                 = "scheme.code.not.found";
    public static final String ONLY_REGULAR_SCHEME_CAN_BE_CLOSED                                     = "only.regular.scheme.can.be.closed";
    /**
     * This key and ACCOUNT_CANNOT_BE_CLOSED_AS_IT_CONTAINS_LOCAL_FLOAT differ only by "has" and
     * "contains", and each resolves separately.
     */
    public static final String ACCOUNT_CANNOT_BE_CLOSED_AS_IT_HAS_LOCAL_FLOAT                        = "account.cannot.be.closed.as.it.has.local.float";
    public static final String ACCOUNT_CANNOT_BE_CLOSED_AS_IT_CONTAINS_SHADOW_BALANCES               = "account.cannot.be.closed.as.it.contains.shadow.balances";
    public static final String THIS_ACCOUNT_DOES_NOT_BELONG_TO_CUSTOMER                              = "this.account.does.not.belong.to.customer";
    public static final String ERROR_IN_PROCESSING_TRANSACTION                                       = "error.in.processing.transaction";
    public static final String INTEREST_AS_AND_WHEN_IS_NOT_SET_TO_A_OR_MODULE_IS_NOT_TL              = "interest.as.and.when.is.not.set.to.a.or.module.is.not.tl";
    public static final String ALREADY_A_TRANSACTION_IS_PENDING_FOR_AS_AND_WHEN                      = "already.a.transaction.is.pending.for.as.and.when";
    public static final String TRANSACTIONS_IS_NOT_ALLOWED_FOR_THIS_ACCOUNT                          = "transactions.is.not.allowed.for.this.account";
    public static final String POST_DATED_CHEQUES_ARE_NOT_ACCEPTABLE                                 = "post.dated.cheques.are.not.acceptable";
    public static final String ONLY_DD_DL_OT_TYPES_OF_PRODUCTS_ARE_ALLOWED                           = "only.dd.dl.ot.types.of.products.are.allowed";
    public static final String THIS_BATCH_NO_IS_FROM_TRANSFER_AS_AND_WHEN_USE_TRANSFER_AS_AND_WHEN_MODIFICATION = "this.batch.no.is.from.transfer.as.and.when.use.transfer.as.and.when.modification";
    public static final String RECORD_NOT_FOUND_IN_ACCTTXN                                           = "record.not.found.in.accttxn";
    public static final String ONLY_DEMAND_LOAN_OR_BILL_DISCOUNTING_TYPE_SCHEME_ALLOWED              = "only.demand.loan.or.bill.discounting.type.scheme.allowed";
    public static final String SOME_BILLS_PENDING_FOR_REALISATION                                    = "some.bills.pending.for.realisation";
    public static final String ACCOUNT_CANNOT_BE_CLOSED_AS_IT_CONTAINS_LOCAL_FLOAT                   = "account.cannot.be.closed.as.it.contains.local.float";
    public static final String ERROR_WHILE_SURRENDERING_CHEQUE                                       = "error.while.surrendering.cheque";
    public static final String TRANSACTION_NOT_ALLOWED_FOR_ENTERED_GL                                = "transaction.not.allowed.for.entered.gl";
    public static final String TRANSFER_BRANCH_SHOULD_NOT_BE_EQUAL_TO_BASE_BRANCH                    = "transfer.branch.should.not.be.equal.to.base.branch";
    public static final String BRANCH_DETAILS_NOT_AVAILABLE                                          = "branch.details.not.available";
    public static final String TRANSFER_BRANCH_CODE_DOESNT_EXISTS                                    = "transfer.branch.code.doesnt.exists";
    public static final String TRANSFER_BATCH_ALREADY_AUTHORIZED                                     = "transfer.batch.already.authorized";
    public static final String TRANSFER_BATCH_ALREADY_REJECTED                                       = "transfer.batch.already.rejected";
    public static final String CASH_BATCH_ALREADY_AUTHORIZED                                         = "cash.batch.already.authorized";
    public static final String CASH_BATCH_ALREADY_REJECTED                                           = "cash.batch.already.rejected";
    public static final String INVALID_RECON_BRANCH_CODE                                             = "invalid.recon.branch";
    public static final String NO_RECORDS_FOUND_FOR_ENTERD_MODULE                                    = "no.records.found.for.enterd.module";
    public static final String ACCOUNT_OPEN_DATE_IS_INVALID                                          = "account.open.date.is.invalid";
    public static final String DORMANCY_INOPERAT_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE        = "dormancy.inoperat.date.should.not.be.greater.than.current.date";
    public static final String ACCOUNT_OPEN_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE             = "account.open.date.should.not.be.greater.than.current.date";
    /**
     * The key ends on "is", so it reads as a fragment; the account number it refers to is not in
     * the key.
     */
    public static final String ACCOUNT_CREATED_IS                                                    = "account.created.is";
    public static final String SESSION_HAS_BEEN_EXPIRED_PLEASE_RE_LOGIN                              = "session.has.been.expired.please.re.login";
    public static final String PRODUCTS_DETALIS_NOT_FOUND                                            = "products.detalis.not.found";
    public static final String RECORD_SET_OVER_USE_BACK_TO_VIEW_PREVIOUS_LIST                        = "record.set.over.use.back.to.view.previous.list";
    public static final String ONLY_DEMAND_LOAN_TERM_LOAN_TYPE_SCHEME_ALLOWED                        = "only.demand.loan.term.loan.type.scheme.allowed";
    public static final String ACCOUNT_NOT_YET_AUTHORIZED_PLEASE_AUTHORIZE_ACCOUNT_AND_THEN_MODIFY_SECURITY_DETAILS = "account.not.yet.authorized.please.authorize.account.and.then.modify.security.details";
    public static final String PLEASE_ENTER_IN_PROPER_FORMAT                                         = "please.enter.in.proper.format";
    public static final String OT_TYPE_ACCOUNTS_CANNOT_BE_OPENED_FROM_THIS_TRANSACTION_PLEASE_USE_MASTER_MAINTENANCE = "ot.type.accounts.cannot.be.opened.from.this.transaction.please.use.master.maintenance";
    public static final String USE_PYGMY_ACCOUNT_OPENING_OPTION                                      = "use.pygmy.account.opening.option";
    public static final String THE_ACCOUNT_OPEN_DATE_IS_INVALID                                      = "the.account.open.date.is.invalid";
    public static final String THE_ENTERED_DATE_IS_INVALID                                           = "the.entered.date.is.invalid";
    public static final String DORMANCY_INOPERATIVE_CLOSING_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE = "dormancy.inoperative.closing.date.should.not.be.greater.than.current.date";
    public static final String ACCOUNT_OPEN_DATE_SHOULD_NOT_BE_GREATER_THAN_BRANCH_OPEN_DATE         = "account.open.date.should.not.be.greater.than.branch.open.date";
    public static final String BRANCH_OPEN_DATE_NOT_DEFINE_IN_BRANCH_PARAMETERS                      = "branch.open.date.not.define.in.branch.parameters";
    public static final String NEW_CUSTOMER_OPTION_IS_NOT_ALLOWED_FOR_MODULE                         = "new.customer.option.is.not.allowed.for.module";
    /**
     * The key records the condition itself: the flag in the bank parameters is n. Any change to
     * that condition belongs with whatever reads the flag, not with this key.
     */
    public static final String AS_CUSTDTLENTRYNOW_FLAG_IN_BANKPARAMETER_IS_N_NEW_CUSTOMER_CANNOT_BE_CREATED_FROM_THIS_TRANSACTION      = "as.custdtlentrynow.flag.in.bankparameter.is.n.new.customer.cannot.be.created.from.this.transaction";
    public static final String ENTERED_ACCOUNT_NUMBER_ALREADY_EXIST                                  = "entered.account.number.already.exist";
    public static final String LIEN_AMOUNT_SHOULD_NOT_BE_GREATER_THAN_PRINCIPLE_AMOUNT                = "lien.amount.should.not.be.greater.than.principle.amount";
    /**
     * The key ends on "is", so the amount is not part of it. By the wording, liens of 6000 and
     * 5000 make 11000, which exceeds a principal of 10000.
     */
    public static final String LIEN_AMT_TOTAL_SHOULD_NOT_BE_GREATER_PRIN_AMOUNT_AND_LIEN_AMT_IS     = "lien.amt.total.should.not.be.greater.prin.amount.and.lien.amt.is";
    public static final String ACCOUNT_NUMBER_DOSE_NOT_EXIST_IN_ACCOUNTMASTER                        = "account.number.dose.not.exist.in.accountmaster";
    public static final String LAST_INTEREST_CHARGED_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE   = "last.interest.charged.date.should.not.be.greater.than.current.date";
    public static final String RECORD_NOT_FOUND_IN_ACCOUNTMASTER_WITH_MODULE_AND_SCHEME              = "record.not.found.in.accountmaster.with.module.and.scheme";
    public static final String RECORD_NOT_FOUND_IN_ACCOUNTMASTER_FOR_LEGAL_MODULE_AND_LEGAL_SCHEME   = "record.not.found.in.accountmaster.for.legal.module.and.legal.scheme";
    public static final String INVALID_SCHEME_NOT_RECURRING_DEPOSIT_SCHEME                           = "invalid.scheme.not.recurring.deposit.scheme";
    public static final String GL_GENERAL_LEDGER_MODULE_ACCESS_IS_NOT_PERMITTED                      = "gl.general.ledger.module.access.is.not.permitted";
    public static final String ENTRIES_NOT_FOUND_IN_MISCODES_TABLE_FOR_REQUIRED_MISCODES_FOR_THE_SCHEME_PLEASE_USE_MASTER_MAINTENANCE                      = "entries.not.found.in.miscodes.table.for.required.miscodes.for.the.scheme.please.use.master.maintenance";
    public static final String CANVASS_CUSTOMER_DOES_NOT_EXIST_WITH_ID                               = "canvass.customer.does.not.exist.with.id";
    public static final String SELECTED_TYPE_OF_ADDRESS_DOESNT_EXIST                                 = "selected.type.of.address.doesnt.exist";
    public static final String ENTERED_EMAIL_ADDRESS_IS_INVALID_PLEASE_ENTER_A_VALID_EMAIL_ADDRESS   = "entered.email.address.is.invalid.please.enter.a.valid.email.address";
    public static final String OT_TYPE_OF_ACCOUNT_CAN_NOT_BE_ENTERED_AS_NOMINEE                      = "ot.type.of.account.can.not.be.entered.as.nominee";
    public static final String ENTERED_ACCOUNT_NUMBER_IN_GUARDIAN_DETAILS_DOESNT_EXIST               = "entered.account.number.in.guardian.details.doesnt.exist";
    public static final String FAIL_TO_UPDATE_CUSTOMER_TABLE_CAN_NOT_PROCEED_FURTHER                 = "fail.to.update.customer.table.can.not.proceed.further";
    public static final String CUSTOMER_TYPE_HAS_TO_BE_INDIVIDUAL_FOR_NOMINEE                        = "customer.type.has.to.be.individual.for.nominee";
    public static final String ENTERED_ACCOUNT_NUMBER_IN_NOMINEE_DETAILS_DOESNT_EXIST                = "entered.account.number.in.nominee.details.doesnt.exist";
    public static final String FAIL_TO_UPDATE_CUSTOMERNEW_TABLE_CAN_NOT_PROCEED_FURTHER              = "fail.to.update.customernew.table.can.not.proceed.further";
    public static final String NOMINEE_CUSTOMER_ID_AND_GUARDIAN_CUSTOMERID_CANNOT_BE_SAME            = "nominee.customer.id.and.guardian.customerid.cannot.be.same";
    public static final String THE_CUSTOMER_IS_ALREADY_SELECTED                                      = "the.customer.is.already.selected";
    public static final String ENTERED_SAVIFIX_MODULE_SHOULD_BE_OF_TD_PRODUCT_TYPE_ONLY              = "entered.savifix.module.should.be.of.td.product.type.only";
    public static final String DATA_NOT_PRESENT_IN_SCHEME_DEFINITIONS                                = "data.not.present.in.scheme.definitions";
    public static final String APPLICABLE_PARAMETERS_NOT_VALIDATED                                   = "applicable.parameters.not.validated";
    public static final String INTREST_COMPOUNDING_BASIS_SHOULD_NOT_BE_BLANK_IN_SCHEMEDEFINITIONS_TABLE = "intrest.compounding.basis.should.not.be.blank.in.schemedefinitions.table";
    public static final String ENTERED_DATE_CANT_BE_GREATER_THAN_CURRENT_DATE                        = "entered.date.cant.be.greater.than.current.date";
    public static final String INVALID_DRAWEE_BANK_CODE                                              = "invalid.drawee.bank.code";
    /**
     * This is the shortest key in the class: a single word with no dot.
     */
    public static final String INVALID                                                               = "invalid";
    public static final String RECORDS_NOT_PRESENT_IN_MODULETYPES_FOR_MODULE_AND_BANK                = "records.not.present.in.moduletypes.for.module.and.bank";
    public static final String PAYABLE_AMOUNT_SHOULD_BE_IN_MULTIPLES_OF_INSTALLMENT_LIMIT_AMOUNT     = "payable.amount.should.be.in.multiples.of.installment.limit.amount";
    /**
     * Separate from MAX_NO_OF_JOINTHOLDERS_ALLOWED near the top. The keys differ ("joint.holder"
     * and "jointholders").
     */
    public static final String MAXIMUM_NO_OF_JOINT_HOLDER_ALLOWED                                    = "maximum.no.of.joint.holder.allowed";
    /**
     * Separate from MIN_NO_OF_JOINTHOLDERS_REQUIRED near the top; this key ends on "is" and reads
     * as a fragment.
     */
    public static final String MINIMUM_NO_OF_JOINTHOLDERS_REQUIRED_IS                                = "minimum.no.of.jointholders.required.is";
    public static final String FAILED_TO_GETNEXTACCTNO                                               = "failed.to.getnextacctno";
    public static final String FAILED_TO_GETNEXTISN                                                  = "failed.to.getnextisn";
    public static final String TD_FAILED_TO_INSERT_INTO_ACCOUNTMASTER_TABLE                          = "td.failed.to.insert.into.accountmaster.table";
    public static final String ERROR_WHILE_INSERTING_MIS_CODE                                        = "error.while.inserting.mis.code";
    public static final String RECORDS_NOT_INSERTED_INTO_TABLE                                       = "records.not.inserted.into.table";
    public static final String DPSTORINSTLMNTFRQ_SHOULD_NOT_BE_BLANK_IN_SCHEMEDEFINITIONS_TABLE      = "dpstorinstlmntfrq.should.not.be.blank.in.schemedefinitions.table";
    public static final String ERROR_IN_TDACCOUNTOPENING                                             = "error.in.tdaccountopening";
    /**
     * This key and the next bound the margin to 0 through 100 by their wording. For example, 0 and
     * 100 fit, while -1 and 101 do not.
     */
    public static final String MARGIN_APPLICABLE_CANT_BE_NAGATIVE                                    = "margin.applicable.cant.be.nagative";
    public static final String MARGIN_APPLICABLE_CANT_BE_GREATER_THAN_100                            = "margin.applicable.cant.be.greater.than.100";
    /**
     * By the wording, a moratorium equal to the loan period is refused. With a 60-month loan, a
     * 6-month moratorium fits and a 60-month one does not.
     */
    public static final String MORATORIUM_PERIOD_SHOULD_BE_LESS_THAN_LOAN_PERIOD                     = "moratorium.period.should.be.less.than.loan.period";
    public static final String SANCTION_DATE_CANNOT_BE_GREATER_THAN_CURRENTDAY                       = "sanction.date.cannot.be.greater.than.currentday";
    /**
     * By the wording, a sanction date equal to the due date passes, and only a later sanction date
     * fails.
     */
    public static final String SANCTION_DATE_CANNOT_BE_GREATER_THAN_DUEDATE                          = "sanction.date.cannot.be.greater.than.duedate";
    public static final String ACCOUNT_NOT_CREATED                                                   = "account.not.created";
    /**
     * Separate from the principal-based lien total key. This one compares the liens with the
     * ledger balance, and its key ends on "is".
     */
    public static final String LIEN_AMOUNT_TOTAL_SHOULD_NOT_BE_GREATER_THAN_LEDGER_BALANCE_LEDGER_BALANCE_IS_AND_LIEN_AMOUNT_IS = "lien.amount.total.should.not.be.greater.than.ledger.balance.ledger.balance.is.and.lien.amount.is";
    public static final String RECORDS_ALREADY_ENTERED_FOR_SECURITY_CODE                             = "records.already.entered.for.security.code";
    public static final String NO_VALID_INSTRUMENT_IS_AVAILABLE_FOR_OUTWARD_REMITTANCE               = "no.valid.instrument.is.available.for.outward.remittance";
    /**
     * By the key's wording, the two shares together may reach 100 but not go past it. For example,
     * 70 plus 30 fits and 70 plus 35, which is 105, does not.
     */
    public static final String TOTAL_OF_OUR_BANK_SHARE_AND_LEAD_BANK_SHARE_SHOULD_NOT_BE_GREATER_THAN_100 = "total.of.our.bank.share.and.lead.bank.share.should.not.be.greater.than.100";
    /**
     * By the wording, a review date equal to the sanction date passes, and only an earlier one
     * fails.
     */
    public static final String ACCOUNT_REVIEW_DATE_SHOULD_NOT_BE_LESS_THAN_SANCTION_DATE             = "account.review.date.should.not.be.less.than.sanction.date";
    public static final String RECORD_ALREADY_EXISTS_FOR_ENTERED_DATA                                = "record.already.exists.for.entered.data";
    public static final String ONLY_DD_OR_DL_TYPE_MODULE_ALLOWED                                     = "only.dd.or.dl.type.module.allowed";
    public static final String NOT_SAME_CUSTOMER                                                     = "not.same.customer";
    public static final String ENTERED_BIRTH_DATE_IS_NOT_A_VALID_DATE_FOR_MINOR                      = "entered.birth.date.is.not.a.valid.date.for.minor";
    public static final String OT_TYPE_OF_ACCOUNT_CAN_NOT_BE_ENTERED_AS_GUARDIAN                     = "ot.type.of.account.can.not.be.entered.as.guardian";
    public static final String SHAREAFMDATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE                      = "shareafmdate.cannot.be.greater.than.current.date";
    public static final String GUARANTOR_CANNOT_BE_A_MINOR                                           = "guarantor.cannot.be.a.minor";
    public static final String OT_TYPE_OF_ACCOUNT_CAN_NOT_BE_ENTERED_AS_GUARANTOR                    = "ot.type.of.account.can.not.be.entered.as.guarantor";
    public static final String PLEASE_SELECT_A_RECORD_TO_MODIFY                                      = "please.select.a.record.to.modify";
    public static final String YOU_HAVE_SELECTED_RECORD_TO_MODIFY_PLEASE_USE_MODIFY_BUTTON_TO_MODIFY = "you.have.selected.record.to.modify.please.use.modify.button.to.modify";
    public static final String PLEASE_ENTER_SLAB_AMOUNT                                              = "please.enter.slab.amount";
    public static final String EFFECTIVE_DATE_SHOULD_NOT_BE_LESS_THAN_ACCOUNT_OPEN_DATE              = "effective.date.should.not.be.less.than.account.open.date";
    public static final String ONLY_ONE_SLAB_IS_ALLOWED_AS_YOU_HAVE_SELECTED_SLAB_WISE_AMOUNT_N_PLEASE_CLICK_FINISH = "only.one.slab.is.allowed.as.you.have.selected.slab.wise.amount.n.please.click.finish";
    public static final String ENTERED_EFFECTIVE_DATE_AND_SLAB_AMOUNT_ALREADY_EXIST                  = "entered.effective.date.and.slab.amount.already.exist";
    public static final String PLEASE_ENTER_INTRODUCERS_DETAILS                                      = "please.enter.introducers.details";
    public static final String PLEASE_SELECT_AN_ACCOUNT_FOR_DETAIL_ENTRY                             = "please.select.an.account.for.detail.entry";
    public static final String PLEASE_SELECT_MIS_CODES                                               = "please.select.mis.codes";
    public static final String PLEASE_ENTER_MODULES_OF_TYPE_DD_DL_AND_TD                             = "please.enter.modules.of.type.dd.dl.and.td";
    public static final String ONLY_DAILY_DEPOSIT_SCHEMES_ARE_ALLOWED_IF_MODULE_IS_TD                = "only.daily.deposit.schemes.are.allowed.if.module.is.td";
    public static final String BASE_ACCOUNT_CAN_NOT_BE_SAME_AS_NEW_ACCOUNT                           = "base.account.can.not.be.same.as.new.account";
    public static final String THIS_AC_IS_ALREADY_MARKED_FOR_TD_INT_PAYMENT                          = "this.ac.is.already.marked.for.td.interest.payment";
    public static final String AC_OPEN_DATE_NOT_SET                                                  = "ac.open.date.not.set";
    public static final String MATURITY_DATE_OF_AC_NOT_CALCULATED_PLEASE_CHECK_TD_AC_PARAMETER       = "maturity.date.of.ac.not.calculated.please.check.td.ac.parameter";
    public static final String ACCOUNT_DETAILS_NOT_AVAILABLE                                         = "account.details.not.available";
    public static final String ACCOUNT_CAN_NOT_TRANSFERED_AS_IT_CONTAINS_SHADOW_BALANCE_CR           = "account.can.not.transfered.as.it.contains.shadow.balance.cr";
    public static final String ACCOUNT_CAN_NOT_TRANSFERED_AS_IT_CONTAINS_SHADOW_BALANCE_DR           = "account.can.not.transfered.as.it.contains.shadow.balance.dr";
    public static final String NO_RECORD_FOUND_FOR_FREEZE_IN_FREEZEREGISTER_TABLE                    = "no.record.found.for.freeze.in.freezeregister";
    public static final String RECORD_NOT_SELECTED_FOR_AUTH                                          = "record.not.selected.for.auth";
    public static final String ACCOUNT_IS_NOT_MARKED_FOR_AUTH                                        = "account.is.not.marked.for.auth";
    public static final String ACCT_FOR_GIVEN_CUST_NOT_FREEZED                                       = "acct.for.given.cust.not.freezed";
    public static final String CUST_ACCT_NOT_FREEZED                                                 = "cust.acct.not.freezed";
    public static final String CUST_NOT_MARKED_FREEZE_OR_MAY_BE_ALREADY_REVOKED                      = "cust.not.marked.freeze.or.may.be.already.revoked";
    public static final String NO_ACCT_MARKED_FREEZED_FOR_CUST                                       = "no.acct.marked.freezed.for.cust";
    public static final String RECORD_NOT_SELECTED_FOR_REVOKE                                        = "record.not.selected.for.revoke";
    public static final String FREEZE_DETAILS_NOT_AVAILABLE                                          = "freeze.details.not.available";
    public static final String FAIL_TO_REVOKE_ACCOUNT                                                = "fail.to.revoke.account";
    public static final String NO_FREEZED_RECORD_PENDING_FOR_AUTHORIZATION                           = "no.freezed.record.pending.for.auth";
    public static final String CUST_IS_NOT_MARKED_FOR_AUTH                                           = "cust.is.not.marked.for.auth";
    public static final String FAILED_TO_AUTH_REJECT                                                 = "failed.to.auth.reject";
    public static final String NO_ACCOUNT_FOUND_FOR_THIS_CUSTOMER                                    = "no.account.found.for.this.customer";
    public static final String FAILED_TO_UPDATE_JOINT_HOLDER_DETAILS                                 = "failed.to.update.joint.holder.details";
    public static final String FAILED_TO_UPDATE_PARTNEROFFICIAL_DETAILS                              = "failed.to.update.partnerofficial.details";
    public static final String FAILED_TO_UPDATE_LOCKER_DETAILS                                       = "failed.to.update.locker.details";
    public static final String ONLY_LOAN_TYPE_ACCOUNT_ARE_ALLOWED                                    = "only.loan.type.account.are.allowed";
    public static final String ONLY_DEPOSIT_AND_DEMAND_LOAN_TYPE_ACCOUNT_ARE_ALLOWED                 = "only.deposit.and.demand.loan.type.account.are.allowed";
    public static final String ACCOUNT_IS_NOT_SECURED                                                = "account.is.not.secured";
    public static final String THIS_LOAN_IS_GRANTED_FOR_SHARE_MEMBERS                                = "this.loan.is.granted.for.share.members";
    public static final String NEW_CUSTOMER_NOT_ALLOWED_FOR_THIS_SCHEME                              = "new.customer.not.allowed.for.this.scheme";
    public static final String CAN_NOT_ENTER_SI_DETAILS_PLEASE_ENTER_DEPOSIT_DETAILS_FIRST           = "can.not.enter.si.details.please.enter.deposit.details.first";
    public static final String CAN_NOT_ENTER_JOINT_HOLDER_PLEASE_ENTER_MIS_CODE_DETAILS_FIRST        = "can.not.enter.joint.holder.please.enter.mis.code.details.first";
    public static final String FOLLOWING_DEPOSIT_ACCTS_MARKED_LIEN_TO_THIS_ACCT_PLEASE_REVOKE_AND_THEN_MODIFY = "following.deposit.accounts.marked.lien.to.this.account.please.revoke.and.then.modify";
    public static final String PLEASE_ENTER_ORNAMENT_DETAILS                                         = "please.enter.ornament.details";
    public static final String NO_RECORDS_FOUND_IN_CALENDER_FOR_MATURITY_DATE                        = "no.records.found.in.calender.for.maturity.date";
    public static final String ACCOUNT_BEING_CLOSED_BEFORE_MINIMUM_NO_OF_DAYS_PARAMETER_FOR_THE_SCHEME = "account.being.closed.before.minimum.no.of.days.parameter.for.the.scheme";
    public static final String CHANGE_THE_SI_OF_THE_TERM_DEPOSIT                                     = "change.the.si.of.the.term.deposit";
    public static final String DEBIT_ACCOUNT_NOT_ALLOWED                                             = "debit.account.not.allowed";
    public static final String ACCOUNT_HAS_SHADOW_BALANCE                                            = "account.has.shadow.balance";
    public static final String PREVIOUS_BALANCE_WAS_DEBIT_PLEASE_RECOVER_INTEREST_FIRST              = "previous.balance.was.debit.please.recover.interest.first";
    public static final String PLEASE_ENTER_REQUIRED_DETAILS                                         = "please.enter.required.details";
    public static final String LOAN_AMOUNT_SHOULD_BE_GREATER_THAN_CUSTOMER_SHARE_AMOUNT              = "loan.amount.should.be.greater.than.customer.share.amount";
    /**
     * The key starts with "this.is.flexi.scheme.this", which is longer than the name.
     */
    public static final String FLEXI_SCHEME_AUTHORIZATION_WILL_BE_DONE_THROUGH_DD_ACCOUNT_AUTHORISATION = "this.is.flexi.scheme.this.authorization.will.be.done.through.dd.account.authorisation";
    public static final String THIS_IS_FLEXI_SCHEME_MODIFICATION_NOT_ALLOWED                         = "this.is.flexi.scheme.modification.not.allowed";
    public static final String PLEASE_SELECT_THE_CHEQUE_SERIES                                       = "please.select.the.cheque.series";
    public static final String MODULE_MUST_BE_TERM_DEPOSIT_OR_DEMAND_DEPOSIT_TYPE                    = "module.must.be.term.deposit.or.demand.deposit.type";
    public static final String NO_GL_INFORMATION_FOUND_FOR_CHARGES_GL_HEAD_IN_PYGMYPARAMETER         = "no.gl.information.found.for.charges.gl.head.in.pygmyparameter";
    public static final String ACCOUNT_DETAILS                                                       = "account.details";
    public static final String NO_RECORDS_AVAILABLE_FOR_ENTERED_MODULE_AND_SCHEME                    = "no.records.available.for.entered.module.and.scheme";
    /**
     * The key drops the trailing "are" that the name has.
     */
    public static final String CHARGES_WILL_BE_APPLICABLE_ACCOUNT_OPEN_DATE_MIN_OPEN_DAYS_ARE        = "charges.will.be.applicable.account.open.date.min.open.days";
    public static final String LOGIN_BRANCH_AND_ENTERED_BRANCH_SHOULD_NOT_BE_SAME                    = "login.branch.and.entered.branch.should.not.be.same";
    public static final String NO_SUCH_GL_HEAD_EXIST                                                 = "no.such.gl.head.exist";
    public static final String ALLOWED_PRODUCT_TYPES                                                 = "allowed.product.types";
    public static final String THIS_AC_IS_PENDING_FOR_LIEN_REVOKE_AUTHORISATION                      = "this.ac.is.pending.for.lien.revoke.authorisation";
    public static final String RENEWAL_PERIOD_IS_OVER                                                = "renewal.period.is.over";
    public static final String RENEWAL_BRANCH_IS_NOT_IN_NETWORKED                                    = "renewal.branch.is.not.in.networked";
    public static final String EFFECTIVE_DATE_CAN_NOT_LESS_THAN_AC_MATURITY_DATE                     = "effective.date.can.not.less.than.ac.maturity.date";
    public static final String THIS_GL_HEAD_NOT_PADDED_IN_SCHEME_DEFINITION                          = "this.gl.head.not.padded.in.scheme.definition";
    /**
     * NO_RECORDS_FOUND_IN_TABLES and NO_RECORDS_FOUND_FOR_THE_GIVEN_CRITERIA are separate keys
     * with similar wording.
     */
    public static final String NO_RECORDS_FOUND                                                      = "no.records.found";
    public static final String GL_NOT_ALLOWED_AS_CREDIT_AC_FOR_SI_BY_TRF_USE_REMITTANCE_OPTION       = "gl.not.allowed.as.credit.ac.for.si.by.trf.use.remittance.option";
    public static final String NO_RECORDS_FOUND_IN_TABLES                                            = "no.records.found.in.tables";
    public static final String ACCOUNT_IS_PROCESSED_FOR_MATURITY_USE_TD_CLOSING_OPTION               = "account.is.processed.for.maturity.use.td.closing.option";
    public static final String THE_PAYABLE_AMOUNT_IS_ZERO                                            = "the.payable.amount.is.zero";
    public static final String NO_RECEIPTS_AVAILABLE_FOR_ISSUE                                       = "no.receipts.available.for.issue";
    public static final String NO_INVENTORY_IS_MAINTAINED_FOR_THIS_INSTRUMENT_BY_BANK                = "no.inventory.is.maintained.for.this.instrument.by.bank";
    /**
     * The key ends on "than", so it reads as a fragment; the value it refers to is not in the key.
     */
    public static final String SHOULD_BE_GREATER_THAN                                                = "should.be.greater.than";
    public static final String NOT_FOUND_IN_MASTER                                                   = "not.found.in.master";
    public static final String SCHEME_SHOULD_BE_REGULAR                                              = "scheme.should.be.regular";
    public static final String YOU_SHOULD_ENTER_SAME_TYPE_OF_SECURITY                                = "you.should.enter.same.type.of.security";
    public static final String ENTERED_TYPE_OF_SECURITY_ALREADY_EXISTS_CAN_NOT_INSERT                = "entered.type.of.security.already.exists.can.not.insert";
    /**
     * The key is longer than the name: "drawing.power.has.already.been.calculated".
     */
    public static final String DRAWING_POWER_ALREADY_CALCULATED_FOR_THIS_SECURITY                    = "drawing.power.has.already.been.calculated.for.this.security";
    public static final String DOC_SUBMISSION_DT_SHOULD_BE_GREATER_THAN_PRESENT_IN_CUSTSECURITY     = "doc.submission.dt.should.be.greater.than.present.in.custsecurity";
    public static final String THIS_TD_ACCT_IS_MARKED_LIEN_HAS_ALL_INTEREST_AMT_IS_ZERO              = "this.td.acct.is.marked.lien.has.all.interest.amt.is.zero";
    public static final String THIS_SCHEME_IS_NOT_ALLOWED_FOR_BASE_ACCOUNT_DETAILS                   = "this.scheme.is.not.allowed.for.base.account.details";
    public static final String UNABLE_TO_GENERATE_ACCOUNT_NO_PLEASE_CHECK_PARAMETERS                 = "unable.to.generate.account.no.please.check.parameters";
    public static final String RATES_NOT_DEFINED_FOR_MODULE_AND_SCHEME                               = "rates.not.defined.for.module.and.scheme";
    public static final String ACCTWISE_INT_RATES_SUBMITTED_TO_MODIFY_USE_ACCT_MODIFICATION_OPTION   = "acctwise.int.rates.submitted.to.modify.use.acct.modification.option";
    public static final String THIS_AC_IS_LIEN_MARK_FOR_LIEN_MARK_IS_PENDING_FOR_AUTHORIZATION       = "this.ac.is.lien.mark.for.lien.mark.is.pending.for.authorization";
    public static final String ACCOUNT_IS_ALREADY_MODIFIED                                           = "account.is.already.modified";
    public static final String ACCOUNT_MUST_BE_MODIFIED                                              = "account.must.be.modified";
    public static final String NEW_EFFECTIVE_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE               = "new.effective.date.can.not.be.greater.than.current.date";
    public static final String LOAN_PERIOD_IS_GREATER_THAN_MIN_MAX_MONTHS                            = "loan.period.is.greater.than.min.max.months";
    public static final String RECORD_EXIST_IN_HENCE_CAN_NOT_CLOSE_THE_ACCOUNT                       = "record.exist.in.hence.can.not.close.the.account";
    public static final String DETAILS_ARE_ALREADY_UPDATED_TODAY_TRY_SOME_LATER_DAY                  = "details.are.already.updated.today.try.some.later.day";
    /**
     * The key adds "for.this.account" and "details", which the name does not show.
     */
    public static final String POWEROF_ATTORNEY_EXPIRED_PLEASE_UPDATE_POWER_OF_ATTORNEY              = "power.of.attorney.expired.for.this.account.please.update.power.of.attorney.details";
    public static final String PLEASE_SELECT_MODE_OF_OPERATION_FIRST                                 = "please.select.mode.of.operation.first";
    public static final String ACCOUNT_IS_BEING_MODIFIED_TRANSACTION_NOT_ALLOWED                     = "account.is.being.modified.transaction.not.allowed";
    /**
     * The key shortens the name's ACCOUNT to "acc".
     */
    public static final String ACCOUNT_IS_MODIFIED_PLZ_AUTH_FIRST                                    = "acc.is.modified.plz.auth.first";
    /**
     * The key starts with "plz.", which the name does not show.
     */
    public static final String SELECT_ONLY_MOD_ACCOUNTS_FOR_AUTH                                     = "plz.select.only.mod.acc.for.auth";
    public static final String ENTERED_ACCOUNT_IS_NOT_PENDING_FOR_AUTHORIZATION                      = "entered.account.is.not.pending.for.authorization";
    public static final String BASE_ACCOUNT_IS_LIVE                                                  = "base.account.is.live";
    public static final String RECORDS_NOT_PRESENT_FOR_AUTH                                          = "records.not.present.for.auth";
    public static final String NOMINAL_MEMBER_NUMBER_IS_PENDING_FOR_AUTHORISATION                    = "nominal.member.number.is.pending.for.authorisation";
    public static final String NOMINAL_MEMBER_NUMBER_IS_ALREADY_DELETED                              = "nominal.member.number.is.already.deleted";
    /**
     * The key spells out the words that the name abbreviates.
     */
    public static final String ONLY_SEL_LIVE_ACCTS_FOR_MOD_AFT_AUTH                                  = "only.select.live.accounts.for.modification.after.authorization";
    public static final String THIS_NOMINAL_MEMBER_NUMBER_IS_ALREADY_LINK                            = "this.nominal.member.number.is.already.link";
    public static final String CCOD_ACCOUNT_SHOULD_BE_CLOSED                                         = "ccod.account.should.be.closed";
    public static final String ADHAR_CARD_NO_ALREADY_EXISTS_FOR_ANOTHER_ACCOUNT_IT_WILL_BE_DEACTIVATED = "adhar.card.no.already.exists.for.another.account.it.will.be.deactivated";
    public static final String ADHAR_NO_ATTACHED_TO_EXISTING_ACC_TO_CHANGE_USE_NEW_LINK             = "adhar.no.attached.to.existing.acc.to.change.use.new.link";
    /**
     * The key leaves out "of.this.cust" and ends with "first".
     */
    public static final String SOME_ACC_OF_THIS_CUST_IS_ALLREADY_MOD_PLZ_AUTH_THIS_ACC               = "some.acc.allready.modified.plz.auth.this.acc.first";
    public static final String INVALID_IFSC_CODE                                                     = "invalid.ifsc.code";
    public static final String PLEASE_AUTHORIZE_ACCT_THEN_MODIFY_NOMINEE_DETAILS                     = "please.authorize.acct.then.modify.nominee.details";
    public static final String SCHEME_MSG_INFO                                                       = "scheme.msg.info";
    public static final String PLEASE_AUTHORIZE_REJECT_ACCT_MARKED_CLOSURE                           = "please.authorize.or.reject.acct.already.marked.for.closure";
    public static final String UN_AUTHORIZED_TRANSACTION_FOUND                                       = "un.authorized.transaction.found";
    public static final String ENTER_MODULE_TYPE_IS_NOT_ALLOWED_AS_INTRODUCER                        = "enter.module.type.is.not.allowed.as.introducer";
    public static final String RECORD_PENDING_FOR_AUTH                                               = "record.pending.for.auth";
    public static final String SI_IS_ATTACHED_WITH_THE_ACCOUNT_PL_REVOKE_SI                          = "si.is.attached.with.the.account.pl.revoke.si";
    /**
     * The key starts with "acct", not "account".
     */
    public static final String ACCOUNT_ALREADY_MARKED_CLOSER_GIVEN_CUST_ID                           = "acct.already.marked.closer.given.cust.id";
    /**
     * The key starts with "please.", which the name leaves out. The next line's key does the same.
     */
    public static final String USE_NEW_LINK_15G15H_FILE_DOWNLOAD_UNIQUE_ID                           = "please.use.new.link.15g15h.file.download.unique.id";
    public static final String USE_LINK_TD_TDS_DETAILS_MODIFY                                        = "please.use.link.td.tds.details.modify";
    public static final String PLZ_UPDATE_CUSTOMER_DATE_OF_BIRTH_FIRST                               = "plz.update.customer.date.of.birth.first";
    public static final String CHECK_TAN_NO_BANK_PARA                                                = "check.tan.no.bank.para";
    /**
     * The key puts a dot in "menu.link", which the name runs together as MENULINK.
     */
    public static final String PLEASE_SET_PARAMETER_MENULINK_BANKWISE15GH_Y_N                        = "please.set.parameter.menu.link.bankwise15gh.y.n";
    public static final String CHECK_TAN_NO_BRANCH_PARA                                              = "check.tan.no.branch.para";
    /**
     * The key does not mention a rate change: "acct.no.pending.for.auth.please.authorize.first".
     * Match on the key, not the name.
     */
    public static final String TD_INT_RATE_CHANGE_ACCT_PENDING_FOR_AUTH                              = "acct.no.pending.for.auth.please.authorize.first";


}

/**
 * Message keys for cash transactions, held as public static final String constants. Each value is
 * a dotted lowercase key, not display text. Being compile-time constants, the values are copied
 * into the classes that use them. Changing a value therefore means recompiling those callers and
 * updating anything keyed on the old text at the same time.
 */
public static class CashEx {
    public static final String PROHIBITED_USER_MULTIBRANCHTRANSACTION = "prohibited.user.multibranchtransaction";
    public static final String TDAMOUNT_TRANSFER = "tdamount.transfer";
    public static final String TRANSACTIONAMT_EXCEEDS_AMOUNT = "transactionamt.exceeds.amount";
    public static final String PENALINTEREST_NOT_SET = "penalinterest.not.set";
    public static final String PENAL_GLHEAD_NOTSET = "penal.glhead.notset";
    public static final String PROB_RETRIEVING_CURRENCIES = "prob.retrieving.currencies";
    public static final String NO_RECORD_INSERTED_IN_CASHTXNBATCHHDR = "no.record.inserted.in.cashtxnbatchhdr";
    public static final String NO_CURRENCY_FOR_USER = "no.currency.for.user";
    public static final String NO_CURRENCYWISE_DENOM = "no.currencywise.denom";
    public static final String NO_USERWISE_DENOM = "no.userwise.denom";
    public static final String PROB_CALCULATING_DENOM_AMOUNT = "prob.calculating.denom.amount";
    /**
     * The value drops the dot between "denom" and "total" that the name suggests. Match on the
     * value as written, not on a form rebuilt from the constant name.
     */
    public static final String TRANSACTIONAMT_EXCEEDS_DENOM_TOTAL = "transactionamt.exceeds.denomtotal";
    public static final String UPDATE_USERDENOM_FAILED = "update.userdenom.failed";
    public static final String NO_MATCH_CURRENCY_AND_USER_DENOM = "no.match.currency.and.user.denom";
    public static final String ADVICE_APPL_ONLY_FOR_LKL_CURRENCY = "advice.appl.only.for.lkl.currency";
    public static final String NO_ADVICE_REQD_FOR_AMT = "no.advice.reqd.for.amt";
    public static final String INSTR_AMT_PAID_NOT_EQUAL_TO_ADVICE_AMT = "instr.amt.paid.not.equal.to.advice.amt";
    public static final String TOTAL_AMT_NOT_GT_ADVICE_AMT = "total.amt.not.gt.advice.amt";
    public static final String CASH_PAYMENT_NOT_ALLOWED_FOR_SCHEME = "cash.payment.not.allowed.for.scheme";
    public static final String BATCH_NO_NOT_ALLOWED = "batch.no.not.allowed";
    public static final String ERROR_GETTING_BATCH_DETAILS = "error.getting.batch.details";
    public static final String ERROR_GETTING_USER_FROM_USERCURRENCY = "error.getting.user.from.usercurrency";
    public static final String INVALID_BATCH_NO = "invalid.batch.no";
    public static final String USE_MULTICURRENCY_OPTION = "use.multicurrency.option";
    public static final String NOT_CASH_DEPOSIT = "not.cash.deposit";
    public static final String NOT_CASH_WITHDRAWAL = "not.cash.withdrawal";
    /**
     * The value keeps its own spelling; lookups must use this exact text, not a corrected one.
     */
    public static final String ERROR_FETCHING_BATCH_DEATILS = "error.fetching.batch.deatils";
    public static final String AS_AND_WHEN_TRANSACTION_SCHEME = "as.and.when.transaction.scheme";
    public static final String OTHER_USER = "other.user";
    public static final String NO_TRANS_OTHER_BRANCH_GL = "no.trans.other.branch.gl";
    public static final String CASH_DEPOSIT_NOT_ALLOWED_FOR_SCHEME = "cash.deposit.not.allowed.for.scheme";
    public static final String ERROR_GETTING_TD_DETAILS="error.getting.td.details";
    public static final String ERROR_CHEKING_TD_DETAILS = "error.cheking.td.details";
    public static final String ERROR_CALCULATING_PRINCIPLE_AMT = "error.calculating.principle.amt";
    public static final String PENALINTEREST_NOT_SET_SCHEMEDEFAULTINTERESTRATE = "penalinterest.not.set.schemedefaultinterestrate";
    public static final String ERROR_IN_FETCHING_PENAL_INTEREST = "error.in.fetching.penal.interest";
    public static final String BALANCE_GOING_BELOW_FREEZ_AMT = "balance.going.below.freez.amt";
    public static final String SHADOW_BALANCE_PRESENT = "shadow.balance.present";
    public static final String TRANSACTIONAMT_EXCEEDS_CLEAR_BALANCE = "transactionamt.exceeds.clear.balance";
    public static final String INSUFFICIANT_BALANCE = "insufficiant.balance";
    public static final String INSUFFICIANT_BALANCE_DUE_TO_EAR_MARKED = "insufficiant.balance.due.to.ear.marked";
    public static final String TRANSACTIONAMT_EXCEEDS_DRAWING_POWER = "transactionamt.exceeds.drawing.power";
    public static final String TRANSACTIONAMT_EXCEEDS_DRAWING_POWER_AND_ADHOC_LIMIT = "transactionamt.exceeds.drawing.power.and.adhoc.limit";
    public static final String TRANSACTIONAMT_EXCEEDS_MAX_WITHDRAWAL_ALLOWED = "transactionamt.exceeds.max.withdrawal.allowed";
    public static final String TEMP_OVERDRAFT_NOT_ALLOWED = "temp.overdraft.not.allowed";
    public static final String TRANSACTIONAMT_EXCEEDS_LEDGER_BALANCE = "transactionamt.exceeds.ledger.balance";
    public static final String LEDGER_BALENCE_NOT_ZERO = "ledger.balence.not.zero";
    public static final String ACCT_ALREADY_LIEN = "acct.already.lien";
    public static final String LIEN_ACCOUNT_CURRENCY_IS_OTHER_THAN_LOAN_ACCOUNT_CURRENCY = "lien.account.currency.is.other.than.loan.account.currency";
    public static final String ACCOUNT_TOBE_CLOSED_USE_TL_CLOSING = "account.tobe.closed.use.tl.closing";
    public static final String TRANSACTIONAMT_EXCEEDS_MAX_CREDIT = "transactionamt.exceeds.max.credit";
    public static final String TRANSACTIONAMT_EXCEEDS_MAX_DEBIT = "transactionamt.exceeds.max.debit";
    public static final String TRANSACTIONAMT_EXCEEDS_MAX_CREDIT_FOR_MINOR = "transactionamt.exceeds.max.credit.for.minor";
    public static final String TRANSACTIONAMT_EXCEEDS_MAX_DEBIT_FOR_MINOR = "transactionamt.exceeds.max.debit.for.minor";
    public static final String TRANSACTIONAMT_EXCEEDS_MAX_BALANCE_FOR_MINOR = "transactionamt.exceeds.max.balance.for.minor";
    public static final String TRANSACTIONAMT_EXCEEDS_PRINCIPLE_AMOUNT = "transactionamt.exceeds.principle.amount";
    public static final String TRANSACTIONAMT_IN_MULTIPLE_INSTALLMENT_AMT = "transactionamt.in.multiple.installment.amt";
    public static final String TRANSACTIONAMT_EXCEEDS_CLEAR_BALANCE_NOT_ALLOWED = "transactionamt.exceeds.clear.balance.not.allowed";
    public static final String ERROR_GETTING_MINOR_DETAILS = "error.getting.minor.details";
    public static final String ERROR_GETTING_GL_BALANCE_DETAILS = "error.getting.gl.balance.details";
    public static final String ERROR_UPDATING_PENAL_CHARGES = "error.updating.penal.charges";
    public static final String ERROR_UPDATING_TRANSACTION_AMOUNT = "error.updating.transaction.amount";
    public static final String ERROR_GETTING_BATCH_NO = "error.getting.batch.no";
    public static final String ERROR_GETTING_REMOTE_ID = "error.getting.remote.id";
    public static final String ACCT_OPEN_DATE_NOT_SET = "acct.open.date.not.set";
    public static final String NO_DATA_IN_TRANSACTION = "no.data.in.transaction";
    public static final String AMT_EXCEED_MIN_BAL_WITH_CHQ_BOOK = "amt.exceed.min.bal.with.chq.book";
    public static final String AMT_EXCEED_MIN_BAL_WITHOUT_CHQ_BOOK = "amt.exceed.min.bal.without.chq.book";
    public static final String ERROR_GETTING_DENOM_DETAILS = "error.getting.denom.details";
    public static final String ERROR_GETTING_TOD_DETAILS = "error.getting.tod.details";
    
    /**
     * The value leaves out the "to.a" found in the name, so the name and the key text differ here.
     */
    public static final String AS_AND_WHEN_NOT_SET_TO_A_OR_MODULE_IS_NOT_TL_OR_DL="as.and.when.not.set.or.module.is.not.tl.or.dl";
    public static final String TRANS_IS_PENDING_FOR_AS_AND_WHEN = "trans.pending.for.as.and.when";
    public static final String ACCT_TYPE_PYGMY_NOT_ALLOWED = "acct.type.pygmy.not.allowed";
    public static final String DENOMINATION_IMPLEMENTED_CASH_AFTER_AUTHORIZATION = "denomination.implemented.cash.after.authorization";
    /**
     * This is the only value here with a hyphen ("bio-metric"). Any lookup has to match it
     * exactly.
     */
    public static final String ACCOUNT_IS_BIO_METRIC_ACCOUNT_BUT_DATA_IS_NOT_AVAILABLE= "account.is.bio-metric.account.but.data.is.not.available";
    public static final String INVALID_BATCH_NO_OR_BATCH_ALREADY_AUTHORIZED= "invalid.batch.no.or.batch.already.authorized";
    /**
     * Success outcomes share this class with the failure keys (see also 83, 119 and 120). A key
     * from this class does not by itself mean the operation failed.
     */
    public static final String CASH_AS_AND_WHEN_TRANS_AUTH_SUCCESSFULLY= "cash.as.and.when.trans.auth.successfully";
    public static final String CASH_AS_AND_WHEN_TRANS_REJ_SUCCESSFULLY= "cash.as.and.when.trans.rej.successfully";
    public static final String USE_AS_AND_WHEN_TRANS_AUTH= "use.as.and.when.trans.auth";
    public static final String WITHDRAWAL_SLIP_NOT_FOUND_IN_INVENTORY= "withdrawal.slip.not.found.in.inventory";
    public static final String WITHDRAWAL_SLIP_ALREADY_PAID= "withdrawal.slip.already.paid";
    public static final String WITHDRAWAL_SLIP_IS_PENDING_FOR_AUTHORISATION= "withdrawal.slip.is.pending.for.authorisation";
    public static final String WITHDRAWAL_SLIP_IS_MARKED_AS_LOST= "withdrawal.slip.is.marked.as.lost";
    public static final String TXN_WITH_WITHDRAWAL_SLIP_NOT_ALLOWED_TO_MODIFY_REJECT_AND_REENTER= "txn.with.withdrawal.slip.not.allowed.to.modify.reject.and.reenter";
    public static final String PLEASE_ENTER_DEPOSITOR_DETAILS= "please.enter.depositor.details";
    public static final String CASH_DEPOSIT_TO_OTHER_BRANCH_ACCOUNT_BY_THIRD_PARTY_NOT_ALLOWED_ABOVE = "cash.deposit.to.other.branch.account.by.third.party.not.allowed.above";
    public static final String USER_DOES_NOT_HAVE_ONE_OR_MORE_DENOMINATIONS_MATCHING_WITH_DENOMINATIONS_AVAILABLE = "user.does.not.have.one.or.more.denominations.matching.with.denominations.available";
    public static final String MINIMUM_NO_OF_FINGERS_REQUIRE_TO_SELECT="minimum.no.of.fingers.require.to.select";
    public static final String DEPOSITED_AMOUNT_IS_LESS_THAN_THE_LEDGER_CBALANCE = "deposited.amount.is.less.than.the.ledger.cbalance";
 
    
    public static final String USER_DOES_NOT_HAVE_RIGHTS_TO_EXECUTE_THIS_PROGRAM = "user.does.not.have.rights.to.execute.this.program";
    public static final String DBA_CANNOT_CHANGE_OTHER_BRANCH_PERSONNEL_DETAILS = "dba.cannot.change.other.branch.personnel.details";
    public static final String MULTI_CURRENCY_OPTION_NOT_AVAILABLE_FOR = "multi.currency.option.not.available.for";
    public static final String USER_CANNOT_BE_BOTH_A_DBA_AND_A_SUPERDBA = "user.cannot.be.both.a.dba.and.a.superdba";
    public static final String VAULT_CANNOT_BE_BOTH_A_DBA_AND_A_SUPERDBA = "vault.cannot.be.both.a.dba.and.a.superdba";
    public static final String VAULT_CANNOT_BE_A_CASHIER_OR_TELLER = "vault.cannot.be.a.cashier.or.teller";
    public static final String TELLER_SHOULD_BE_A_CASHIER_FIRST = "teller.should.be.a.cashier.first";
    public static final String PLEASE_ENTER_BOTH_FROM_FROM_IP_AND_TO_IP = "please.enter.both.from.from.ip.and.to.ip";
    public static final String LIMIT_MUST_BE_GREATER_THAN_ZERO = "limit.must.be.greater.than.zero";
    public static final String PLEASE_ENTER_ALL_DETAILS= "please.enter.all.details";
    
    // For term deposit part withdrawal authorization
     public static final String NO_RECORD_PENDING_FOR_TD_PARTWRD_AUTH_FOR_CUSTOMER = "no.record.pending.for.td.partwrd.auth.for.customer";
     public static final String INVALID_ACTION_SPECIFIED = "invalid.action.specified";
      public static final String AGENTCODE_DOES_NOT_MATCH_WITH_ACCOUNTMASTER_AGENTCODE = "agentcode.does.not.match.with.accountmaster.agentcode";
     public static final String COULD_NOT_UPDATE="could.not.update";
     public static final String RECORDS_NOT_INSERTED_IN_TDCSHINTPAIDHIST = "records.not.inserted.in.tdcshintpaidhist";
     public static final String TD_DETAILS_FAILED_TO_INSERT_INTO_TDCSHINTPAIDHIST_TABLE = "td.details.failed.to.insert.into.tdcshintpaidhist.table";
      public static final String SAVIFIX_TYPE_OF_SCHEMES_NOT_ALLOWED= "savifix.type.of.schemes.not.allowed";
      public static final String OPEN_DEPOSIT_SCHEMES_NOT_ALLOWED= "open.deposit.schemes.not.allowed";
      public static final String ENTERED_SCHEME_IS_NOT_YET_IMPLEMENTED= "entered.scheme.is.not.yet.implemented";
      public static final String TRANSACTION_NOT_COMPLETED= "transaction.not.completed";
      public static final String TRANSACTION_COMPLETED= "transaction.completed";
      /**
       * The name is abbreviated, but the value spells the words out ("scheme", "should",
       * "acc.no"). This key and the next differ by "not" in two places, so pick them carefully.
       */
      public static final String AS_INP_SCH_IS_NOT_NULL_FILE_SHD_NOT_CONTAIN_SCHEME_CODE_IN_ACCNO = "as.inp.scheme.is.not.null.file.should.not.contain.scheme.code.in.acc.no";
      public static final String AS_INP_SCH_IS_NULL_FILE_SHD_CONTAIN_SCHEME_CODE_IN_ACCNO= "as.inp.scheme.is.null.file.should.contain.scheme.code.in.acc.no";
      public static final String  FILE_NOT_BELONGS_TO_SELECTED_AGENT = "file.not.belongs.to.selected.agent";
      
      /**
       * The value spells out "modification.authorization" rather than the abbreviation in the
       * name.
       */
      public static final String  USER_PENDING_FOR_USER_MODI_AUTH = "user.pending.for.user.modification.authorization";
      public static final String  USER_PENDING_FOR_USER_AUTHORIZATION = "user.pending.for.user.authorization";
      public static final String  USER_NOT_DELETION_AUTHORIZATION = "user.not.deletion.authorization";
      public static final String  USER_AUTH_FACILITY_IS_NOT_AVAILABLE_FROM_THIS_LINK = "user.auth.facility.is.not.available.from.this.link";

}

/**
 * Message keys for cheque and cheque-book handling. They are compile-time constants like the cash
 * keys, and several values are worded differently from their names.
 */
public static class ChequeEx {
    public static final String CHEQUE_ISSUED_PENDING_FOR_AUTH = "cheque.issued.pending.for.auth";
    public static final String CHEQUE_ALREADY_PAID = "cheque.already.paid";
    public static final String CHEQUE_MARKED_FOR_STOP_PAYMENT = "cheque.marked.for.stop.payment";
    public static final String CHEQUE_SURRENDERED = "cheque.surrendered";
    public static final String CHEQUE_MARKED_AS_LOST = "cheque.marked.as.lost";
    public static final String NO_UPD_CHEQUE_STATUS = "no.upd.cheque.status";
    public static final String CHEQUE_POSTDATED = "cheque.postdated";
    public static final String CHEQUE_NOT_ALLOWED_FOR_SCHEME = "cheque.not.allowed.for.scheme";
    public static final String CHEQUE_NO_NOT_ISSUED_TO_ACCT = "cheque.no.not.issued.to.acct";
    public static final String CHEQUE_NO_NOT_ISSUED_TO_ACCT_WITH_SERIES = "cheque.no.not.issued.to.acct.with.series";
    public static final String NO_UNCLEARED_CHQS_FOUND = "no.uncleared.chqs.found";
    public static final String CHEQUE_ENTERED_IN_TFR_ENTRY = "cheque.entered.in.tfr.entry";
    public static final String CHEQUE_ENTERED_IN_CASH_ENTRY = "cheque.entered.in.cash.entry";
    /**
     * The value shortens "instrument" to "instr", so it cannot be derived from the name.
     */
    public static final String NO_INSTRUMENT_DETAILS = "no.instr.details";
    public static final String ENTER_CHEQUE_SERIES = "enter.cheque.series";
    public static final String NO_CHEQUE_LEAF_DETAILS_FOUND = "no.cheque.leaf.details";
    public static final String INVALID_SERIES = "invalid.series";
    /**
     * The value mentions the entered series, which the name leaves out. Keep its spelling exactly
     * as written.
     */
    public static final String CHEQUE_NO_PENDING_FOR_AUTHORISATION = "cheque.no.for.enterd.series.pending.for.authorization";
    public static final String INVALID_SERIAL_NO_FROM = "invalid.serial.no.from";
    public static final String CHEQUEBOOK_ALREADY_TRANSFERD_TO_OTHER_ACCOUNT = "cheque.book.is.already.transfered.to.some.other.account.pending.for.authorisation";
    public static final String STATUS_OTHER_THAN_ISSUE = "status.of.the.entered.cheque.is.other.then.issued";
    /**
     * A success key, not a failure.
     */
    public static final String CHEQUE_BOOK_ACCOUNT_CHANGED = "cheque.book.account.is.changed.successfuly";
    
    public static final String RECEIVABLE_CHARGE_GL_NOT_DEFINED_PROPERLY = "receivable.charge.gl.not.defined.properly";
    public static final String PAYABLE_CHARGE_GL_NOT_DEFINED_PROPERLY = "payable.charge.gl.not.defined.properly";
    public static final String CHARGE_GL_NOT_DEFINED_PROPERLY = "charge.gl.not.defined.properly";    

    public static final String CHEQUE_MAY_BE_PAID_LOST_STOPPED_SURRENDERED = "cheque.may.be.paid.lost.stopped.surrendered";

    public static final String CHEQUE_PENDING_FOR_REALISATION = "cheque.pending.for.realisation";
    
    public static final String CHEQUE_SURRENDERED_CANCEL = "cheque.surrendered.cancel";
    public static final String REQUEST_NO_INVALID_OR_IN_PROCESS = "request.number.is.invalid.or.in.process";
    public static final String CHEQUE_BOOK_CHANGE_NOT_ALLOWED_FOR_MODULE_AND_SCHEME = "cheque.book.change.not.allowed.for.module.and.scheme";
    /**
     * The value lacks the "be" that the name carries.
     */
    public static final String CHEQUE_DATE_MUST_NOT_BE_GREATER_THAN_CURRENT_DATE = "cheque.date.must.not.greater.than.current.date";


}

/**
 * Holds message keys as public static final String constants, each set from a literal. Each value
 * is a dotted key, and the value, not the constant's name, is the text any lookup by string has to
 * match. Because every field is a compile-time constant, the Java compiler copies the literal into
 * each class that reads it. Changing a value here without recompiling those classes leaves them
 * using the old key. A new constant should get a value distinct from the existing ones so two
 * names do not share one key.
 */
public static class CommonEx
{
    public static final String INSTANTIATION_FAILS = "instantiation.fails";
    public static final String INVALID_MODULE = "invalid.module";
    public static final String INVALID_SCHEME = "invalid.scheme";
    public static final String INVALID_DATE_FORMAT = "invalid.date.format";
    public static final String NO_SEQ_NUM = "no.seq.num";
    public static final String ERROR_UPD_SEQ = "error.upd.seq";
    public static final String NO_BRANCH_PARAM = "no.branch.param";
    public static final String NO_UPD_BRANCH_PARAM = "no.upd.branch.param";
    public static final String CUST_ID_OVER = "cust.id.over";
    public static final String LEN_REQ_CUSTID = "len.req.custid";
    public static final String LAST_ISN_OVER = "last.isn.over";
    public static final String NO_SCHEME = "no.scheme";
    public static final String NO_UPD_SCHEME = "no.upd.scheme";
    public static final String NO_BANK_PARAM = "no.bank.param";
    public static final String LEN_REQ_ACCT = "len.req.acct";
    public static final String NO_MODULE_FOR_ACCT_NO = "no.module.for.acct.no";
    public static final String NO_UPD_MODULE_FOR_ACCT_NO = "no.upd.module.for.acct.no";
    public static final String NO_BRANCH_PARAM_FOR_ACCT_NO = "no.branch.param.for.acct.no";
    public static final String NO_UPD_BRANCH_PARAM_FOR_ACCT_NO = "no.upd.branch.param.for.acct.no";
    public static final String NO_UPD_SIGNMAST = "no.upd.signmast";
    public static final String NO_SIGNMAST = "no.signmast";
    public static final String NO_REC_FOR_AUTH = "no.rec.for.auth";
    public static final String NO_MAIN_CTRL = "no.main.ctrl";
    public static final String NO_EXPORT = "no.export";
    public static final String NO_DATA_CTRL = "no.data.ctrl";
    public static final String REC_NOT_PRESENT_IN_MODULETYPES = "rec.not.present.in.moduletypes";
    public static final String REC_NOT_PRESENT_IN_SCHEMEDEFINITIONS = "rec.not.present.in.schemedefinitions";
    public static final String SCHEME_NOT_IMPLEMENTED = "scheme.not.implemented";
    public static final String SCHEME_IS_DEACTIVATED = "scheme.is.deactivated";
    public static final String TL_OR_DL_PRODUCT_TYPE = "tl.or.dl.product.type";
    public static final String CANNOT_PROCEED_WITH_THIS_SCHEME = "cannot.proceed.with.this.scheme";
    public static final String ONLY_PROD_TYPE_DL_ALLOW = "only.prod.type.dl.allow";
    public static final String GET_MODULE_INFO_FAILED = "get.module.info.failed";
    public static final String NO_CURR_DAY_FOR_BANK_BR = "no.curr.day.for.bank.br";
    public static final String NO_PRODUCTTYPE_FOR_MODULE = "no.producttype.for.module";
    public static final String TOD_NOT_ALLOWED_TO_SCHEME = "tod.not.allowed.to.scheme";
    public static final String LOGIN_ATTEMPT_EXCEED = "login.attempt.exceed";
    public static final String USER_LOGGED_IN = "user.logged.in";
    /**
     * This key differs from ENTERED_BRANCH_IS_READY_FOR_DAY_END further down. Replacing one
     * constant with the other changes which key is used.
     */
    public static final String BRANCH_READY_DAYEND = "branch.ready.dayend";
    public static final String INVALID_USER = "invalid.user";
    public static final String VAULT_USER = "vault.user";
    public static final String USER_LOCKED = "user.locked";
    public static final String ACCESS_DENIED = "access.denied";
    public static final String ACCESS_DENIED_TEMP = "access.denied.temp";
    public static final String INVALID_ACTIVE_FIELD = "invalid.active.field";
    public static final String NO_ACTIVE_FIELD = "no.active.field";
    public static final String NO_MENU_RECORD = "no.menu.record";
    public static final String FAILED_LOGGED_IN_STATUS_CHECK = "failed.logged.in.status.check";
    public static final String ERROR_UPD_LOGIN_ATTEMPTS = "error.upd.login.attempts";
    public static final String ERROR_IN_LOGOUT = "error.in.logout";
    public static final String ERROR_IN_LOGIN_VALIDATION = "error.in.login.validation";
    public static final String ERROR_GETTING_ACCT_OPERATION = "error.getting.acct.operation";
    public static final String ERROR_IN_MODE_OF_OPR = "error.in.mode.of.opr";
    public static final String ERROR_TRACKING_USER = "error.tracking.user";
    public static final String NORMAL_OPERATION_NOT_ALLOWED = "normal.operation.not.allowed";
    public static final String GIVEN_ACCT_CANNOT_PAD = "given.acct.cannot.pad";
    public static final String ERROR_GETTING_YEAR_END_STATUS = "error.getting.year.end.status";
    public static final String ERROR_IN_GETTING_ADDRESSTYPES = "error.in.getting.addresstypes";
    /**
     * Success keys sit in the same set as failure keys, so the class name does not tell whether a
     * key reports an error. INSERT_SUCCESS, UPDATE_SUCCESS and DELETE_SUCCESS report success, and
     * so do TXN_SUCCESSFULL, PSWD_CHANGED_SUCCESSFULLY and FILE_UPLOAD_DONE_SUCCESSFULLY.
     * CONFIRM_DELETE and PRESS_F8_FOR_POPUP read as prompts.
     */
    public static final String INSERT_SUCCESS = "insert.success";
    public static final String UPDATE_SUCCESS = "update.success";
    public static final String DELETE_SUCCESS = "delete.success";
    public static final String MODULE_ALLOWED = "module.allowed";
    public static final String INVALID_CHARGE_CODE = "invalid.charge.code";
    public static final String RECORD_NOT_FOUND_FOR_CHARGE_CODE = "record.not.found.for.charge.code";
    public static final String RECORD_NOT_FOUND_FOR_CUSTOMER_NO = "record.not.found.for.customer.no";
    public static final String BATCH_NO_NOT_FOUND = "batch.no.not.found";
    public static final String ERROR_UPDING_SEQUENCE_TYPE = "error.upding.sequence.type";
    public static final String NO_INSERT_IN_TRANSFER_DETAIL = "no.insert.in.transfer.detail";
    public static final String NO_INSERT_IN_TRANSFER_HEADER = "no.insert.in.transfer.header";
    public static final String RECORD_NOT_FOUND_IN_AUDIT_TRAIL = "record.not.found.in.audit.trail";
    public static final String ERROR_INSERT_AUDIT_TRAIL = "error.insert.audit.trail";
    public static final String RECORD_NOT_FOUND_IN_TRANSFER_DETAIL = "record.not.found.in.transfer.detail";
    public static final String LOGIN_AGAIN_USER_SESSION_ENDED = "login.again.user.session.ended";
    public static final String RECORD_NOT_FOUND_FOR_PROD_INFO = "record.not.found.for.prod.info";
    public static final String ONLY_DD_TYPE_MODULE_ALLOWED = "only.dd.type.module.allowed";
    /**
     * "scheme.impl" is a different key from "scheme.is.implemented" under SCHEME_IS_IMPLEMENTED.
     */
    public static final String SCHEME_IMPL = "scheme.impl";
    public static final String NO_LIEN_DETAILS_AVAILABLE = "no.lien.details.available";
    public static final String SCHEME_ALREADY_IMPL_ARREARS_NOT_ALLOWED = "scheme.already.impl.arrears.not.allowed";
    public static final String SCHEME_NOT_INTEREST_AS_AND_WHEN_TYPE = "scheme.not.interest.as.and.when.type";
    public static final String RECORD_NOT_IN_RANGE_FROM_TERMLOANSDATA_AND_ACCT_MASTER = "record.not.in.range.from.termloansdata.and.acct.master";
    public static final String RECORD_NOT_FROM_TERMLOANSDATA_AND_ACCT_MASTER = "record.not.from.termloansdata.and.acct.master";
    public static final String INVALID_DOCUMENT_CODE = "invalid.document.code";
    public static final String NO_ADDRESS_TYPE_AVAILABLE_FOR_BANK = "no.address.type.available.for.bank";
    public static final String NO_ADDRESS_INFO_AVAILABLE_FOR_CUSTOMER = "no.address.info.available.for.customer";
    public static final String INVALID_COUNTRY_CODE = "invalid.country.code";
    public static final String ERROR_IN_FETCHING_COUNTRY_CODE = "error.in.fetching.country.code";
    public static final String INVALID_STATE_CODE = "invalid.state.code";
    public static final String ERROR_IN_FETCHING_STATE_CODE = "error.in.fetching.state.code";
    public static final String NO_CONTACT_TYPE_AVAILABLE_FOR_BANK = "no.contact.type.available.for.bank";
    public static final String NO_CONTACT_INFO_AVAILABLE_FOR_CUSTOMER = "no.contact.info.available.for.customer";
    public static final String NO_DOCUMENT_DETAILS_AVAILABLE_FOR_BANK = "no.document.details.available.for.bank";
    public static final String ERROR_IN_FETCHING_MISRELATION = "error.in.fetching.misrelation";
    public static final String NO_RELATION_AVAILABLE_FOR_BANK = "no.relation.available.for.bank";
    public static final String ERROR_WHILE_ROUNDING_AMOUNT = "error.while.rounding.amount";
    public static final String SERIAL_NO_MUST_UNIQUE = "serial.no.must.unique";
    public static final String NO_CASE_INFO_FOR_BANK = "no.case.info.for.bank";
    public static final String NO_CASE_INWARD_INFO_FOR_BANK = "no.case.inward.info.for.bank";
    /**
     * The key reads "error.in.fetching.module", not "error.fetch.module" as the name suggests.
     * ERROR_FETCH_SCHEME below follows the same pattern, so searching for wording taken from
     * either name will not find where the key is stored.
     */
    public static final String ERROR_FETCH_MODULE = "error.in.fetching.module";
    public static final String ERROR_FETCH_SCHEME = "error.in.fetching.scheme";
    public static final String SAME_BR_ADVICE_NOT_ALLOWED = "same.br.advice.not.allowed";
    public static final String INSTR_CODE_NOT_FOUND = "instr.code.not.found";
    public static final String INSTR_NOT_ALLOWED = "instr.not.allowed";
    public static final String ADVICE_ALREADY_ENTERED = "advice.already.entered";
    public static final String INVALID_BANK_CODE = "invalid.bank.code";
    /**
     * "no.bank.masters" here and "no.bankmaster" under NO_BANKMASTER are separate keys. The same
     * split exists between NO_BRANCH_MASTERS and NO_BRANCHMASTER.
     */
    public static final String NO_BANK_MASTERS = "no.bank.masters";
    public static final String ERROR_FETCH_BANK_MASTERS = "error.fetch.bank.masters";
    public static final String NO_BRANCH_MASTERS = "no.branch.masters";
    public static final String ERROR_FETCH_BRANCH_MASTERS = "error.fetch.branch.masters";
    public static final String INVALID_BR_CODE = "invalid.br.code";
    public static final String BR_NOT_EXIST = "br.not.exist";
    public static final String BR_INFO_NOT_EXIST = "br.info.not.exist";
    public static final String INSTR_SERIES_AND_NO_SELECTED_BY_YOU = "instr.series.and.no.selected.by.you";
    public static final String INSTR_MARK_FOR_PAYMENT_EX_ADVICE = "instr.mark.for.payment.ex.advice";
    public static final String INSTR_ALREADY_PAID_EX_ADVICE = "instr.already.paid.ex.advice";
    public static final String INSTR_ADVICE_RECEIVED = "instr.advice.received";
    public static final String USER_DONE_ENTRY_CAN_MODIFY_BATCH = "user.done.entry.can.modify.batch";
    public static final String OT_TYPE_MODULE_NOT_ALLOWED = "ot.type.module.not.allowed";
    /**
     * The key has ".are" before "allowed", which the constant name leaves out.
     */
    public static final String ONLY_OT_TYPE_MODULE_ALLOWED = "only.ot.type.module.are.allowed";
    public static final String ONLY_REGULAR_SCHEME_ALLOWED = "only.regular.scheme.allowed";
    public static final String INVALID_SCHEME_KEY = "invalid.scheme.key";
    public static final String INVALID_MODULE_KEY = "invalid.module.key";
    public static final String ERROR_GETTING_SCHEME = "error.getting.scheme";
    public static final String ERROR_GETTING_MODULE = "error.getting.module";
    public static final String ERROR_FETCH_LAST_ACCT_NO = "error.fetch.last.acct.no";
    public static final String INTRODUCER_MUST_HAVE_ONE_VALID_LIVE_OR_CLOSED_ACCT = "introducer.must.have.one.valid.live.or.closed.acct";
    public static final String DATE_NOT_SET = "date.not.set";
    public static final String YEAR_BEGIN_NOT_SET = "year.begin.not.set";
    public static final String YEAR_END_NOT_SET = "year.end.not.set";
    public static final String YEAR_END_EXECUTED = "year.end.executed";
    public static final String ACCESS_DENIED_FOR_TRANSACTION = "access.denied.for.transaction";
    public static final String ERROR_FETCH_SERIAL_NO = "error.fetch.serial.no";
    public static final String NO_AGENTS_DEFINED_FOR_DAILY_DEP_SCHEME = "no.agents.defined.for.daily.dep.scheme";
    /**
     * The value spells out "in.fetching" and writes "branchparameters" as one word, unlike the
     * constant name.
     */
    public static final String ERROR_FETCH_BRANCH_PARAMS = "error.in.fetching.branchparameters";
    public static final String ERROR_FETCH_SAVIFIX_UNIT_PARA = "error.in.fetching.savifixunitpara";
    /**
     * The name starts with NO_, but the key starts with "record.not.found.in" and writes
     * "savifixunitpara" as one word.
     */
    public static final String NO_SAVIFIX_UNIT_PARA = "record.not.found.in.savifixunitpara";
    public static final String FILE_OR_DIR_NOT_AVALIABLE = "file.or.dir.not.avaliable";
    public static final String ERROR_SAVE_MODULE = "error.save.module";
    /**
     * The name reads as "not found", but the key is "error.fetch.modules". NO_BRANCH_FOUND on the
     * next line likewise maps to "error.fetch.branch".
     */
    public static final String NO_MODULES_FOUND = "error.fetch.modules";
    public static final String NO_BRANCH_FOUND = "error.fetch.branch";
    public static final String NO_PROPER_VALUE_FOR_ACCNODEPDON_IN_BRANCHPARAMETERS = "no.proper.value.for.accnodepdon.in.branchparameters";
    public static final String ERROR_FETCH_COUNT_ROWS = "error.fetch.count.rows";
    public static final String ERROR_FETCH_TABLE = "error.fetch.table";
    public static final String ERROR_INS_TABLE = "error.ins.table";
    public static final String ERROR_UPD_TABLE = "error.upd.table";
    public static final String ERROR_DEL_TABLE = "error.del.table";
    public static final String NO_BANKMASTER = "no.bankmaster";
    public static final String NO_BRANCHMASTER = "no.branchmaster";
    public static final String NO_MASBANKMASTER = "no.masbankmaster";
    public static final String NO_MASBRANCHMASTER = "no.masbranchmaster";
    public static final String NO_RECS_IN_TABLE = "no.recs.in.table";
    public static final String ONLY_TD_TYPE_MODULE_ALLOWED = "only.td.type.module.allowed";
    /**
     * The key speaks of a given share holder number and does not mention a table, unlike the
     * constant name.
     */
    public static final String NO_RECS_IN_TABLE_FOR_SHARE_NO = "no.record.found.for.given.share.holder.no";
    public static final String ONLY_RD_TYPE_SCHEMES_ALLOWED = "only.rd.type.schemes.allowed";
    public static final String RD_PRODUCT_CREATION_FAILED = "rd.product.creation.failed";
    public static final String RD_PRODUCT_NOT_FOUND = "rd.product.not.found";
    public static final String PRODUCTS_EXIST = "products.exist";
    public static final String CAN_NOT_DUPLICATE_PRODUCT_ENTRY = "can.not.duplicate.product.entry";
    public static final String TL_TYPE_MODULE_NOT_ALLOWED = "tl.type.module.not.allowed";
    public static final String ENTERED_RECORD_ALREADY_EXIST = "entered.record.already.exist";
    /**
     * The key adds ".for.transaction" after "authorised", which the name does not carry.
     */
    public static final String ENTERED_ID_NOT_AUTHORISED = "entered.id.not.authorised.for.transaction";
    public static final String DATE_OF_BOTH_BRANCH_NOT_SAME = "date.of.both.branch.not.same";
    public static final String INVALID_DECODE_FUNCTION = "invalid.decode.function";
    public static final String ERROR_FETCH_MISCODE_SUBCODE = "error.fetch.miscode.subcode";
    public static final String INVALID_VILLAGE_CODE = "invalid.village.code";
    public static final String ONLY_PROD_TYPE_DL_OR_DD_ALLOW = "only.prod.type.dl.or.dd.allow";
    public static final String ONLY_SIX_MONTH_OF_STATEMENT_OF_ACCT_CAN_GET = "only.six.month.of.statement.of.acct.can.get";
    public static final String LOOKUP_NOT_SUPPORTED = "lookup.not.supported";
    public static final String TXN_PENDING_FOR_AUTH = "txn.pending.for.auth";
    public static final String TXN_SUCCESSFULL = "txn.successfull";
    public static final String NO_ROW_SELECTED = "no.row.selected";
    public static final String ONLY_PROD_TYPE_DL_OR_DD_OR_TL_ALLOW = "only.prod.type.dl.or.dd.or.tl.allow";
    public static final String USE_DAILY_DEPOSIT_ACCT_CLOSING_OPTION = "use.daily.deposit.acct.closing.option";
    public static final String NO_REC_FOR_UPDATING = "no.rec.for.updating";
    public static final String ONLY_PROD_TYPE_TD_ALLOW = "only.prod.type.td.allow";
    public static final String THIS_TXN_ALLOW_FOR_OPEN_DEPOSIT_TYPE_SCHEMES = "this.txn.allow.for.open.deposit.type.schemes";
    public static final String DPST_OR_INSTLMNTFRQ_FlAG_IS_NOT_SET_IN_SCHEME_DEFINITIONS = "dpst.or.instlmntfrq.flag.is.not.set.in.scheme.definitions";
    public static final String INTEREST_COMPOUNDING_BASIS_FLAG_IS_OTHER_THAN_N_SO_NOT_ALLOWED_TO_MODIFY_THIS_SCHEME = "interest.compounding.basis.flag.is.other.than.n.so.not.allowed.to.modify.this.scheme";
    public static final String FIXED_INTEREST_PAYMENT_FREQUENCY_IS_NOT_FIXED_SO_NOT_ALLOWED_TO_MODIFY_THIS_SCHEME = "fixed.interest.payment.frequency.is.not.fixed.so.not.allowed.to.modify.this.scheme";
    public static final String ONLY_TERM_DEPOSIT_TYPE_SCHEME_ALLOWED = "only.term.deposit.type.scheme.allowed";
    public static final String NO_RECORDS_IN_TABLE_FOR_DELETING = "no.records.in.table.for.deleting";
    public static final String WITHDRAWL_SLIP_NOT_ALLOW_FOR_THE_SCHEME = "withdrawl.slip.not.allow.for.the.scheme";
    public static final String NEXT_DUE_DATE_SHOULD_NOT_BE_LESS_THAN_PAY_CHARGED_DATE = "next.due.date.should.not.be.less.than.pay.charged.date";
    public static final String NEXT_INTEREST_PAY_DATE_NOT_GREATER_THAN_MATURITY_DATE = "next.interest.pay.date.not.greater.than.maturity.date";
    public static final String PASS_THE_TRANSACTION_TYPE_FROM_MENU = "pass.transaction.type.from.menu";
    public static final String SAME_USER_CANNOT_AUTHORISE = "same.user.cannot.authorise";
    public static final String NO_SEQUENCE_TYPE_DEFINED = "no.sequence.type.defined";
    public static final String NO_DOCUMENTS_ATTACHED_FOR_MODULE_SCHEME = "no.documents.attached.for.module.scheme";
    public static final String SHOULD_GREATER_THAN_ZERO = "should.greater.than.zero";
    public static final String ERROR_IN_LOCKING_RECS = "error.in.locking.recs";
    public static final String INVALID_SHORTCUT_KEY = "invalid.shortcut.key";
    /**
     * The key begins with "you.are", which the constant name leaves out.
     */
    public static final String NOT_AUTHORISED_FOR_TXN = "you.are.not.authorised.for.txn";
    public static final String THIS_IS_THE_FIRST_RECORD = "this.is.the.first.record";
    public static final String THIS_IS_THE_LAST_RECORD = "this.is.the.last.record";
    public static final String NO_SUCH_GLOBAL_CHARGECODES_SPECIFIED = "no.such.global.charge.codes.specified";
    public static final String CONFIRM_DELETE = "confirm.delete";
    public static final String ONLY_PROD_TYPE_DD_ALLOW_FOR_DD_ACCT_DETAILS = "only.prod.type.dd.allow.for.dd.acct.details";
    public static final String ONLY_PROD_TYPE_TD_ALLOW_FOR_TD_ACCT_DETAILS = "only.prod.type.td.allow.for.td.acct.details";
    public static final String ENTERED_BRANCH_IS_READY_FOR_DAY_END = "entered.branch.is.ready.for.day.end";
    public static final String BRANCH_IS_NOT_SUBMEMBER_BRANCH = "branch.is.not.submember.branch";
    public static final String NOT_VALID_USER = "not.valid.user";
    public static final String SAME_USER_CANNOT_REJECT = "same.user.cannot.reject";
    public static final String ENTER_FROM_DATE = "enter.from.date";
    public static final String ENTER_TO_DATE = "enter.to.date";
    public static final String YOU_ARE_NOT_AUTHORIZED_TO_USE_THIS_APPLICATION = "you.are.not.authorized.to.use.this.application";
    public static final String MULTIPLE_ACCOUNTS_CAN_NOT_VIEWED = "multiple.accounts.can.not.viewed";
    public static final String LEGAL_SCHEME_IN_SCHEME_PARAMS_NOT_LEGAL = "legal.scheme.in.scheme.params.not.legal";
    /**
     * The key shortens "length" to "len" and holds no length figure. Any minimum shown with it
     * comes from outside this class. The same is true of the confirm-password key on the next
     * line.
     */
    public static final String LENGTH_OF_NEW_PSWD_MUST_BE_AT_LEAST = "len.of.new.pswd.must.be.at.least";
    public static final String LENGTH_OF_CONFIRM_PSWD_MUST_BE_AT_LEAST = "len.of.confirm.pswd.must.be.at.least";
    public static final String CONFIRM_PSWD_DOES_NOT_MATCH_NEW_PSWD = "confirm.pswd.not.match.new.pswd";
    public static final String OLD_PSWD_NEW_PSWD_CANNOT_SAME = "old.pswd.new.pswd.cannot.same";
    /**
     * The key's spelling differs from the constant name, so copy it from the value, not from the
     * name.
     */
    public static final String PSWD_CHANGED_SUCCESSFULLY = "pswd.changed.sucessfully";
    public static final String EXISTING_PSWD_NOT_MATCH_OLD_PSWD_REENTER = "existing.pswd.not.match.old.pswd.reenter";
    /**
     * The word order in the key differs from the name; the key starts with "updation.of.pswd".
     */
    public static final String PSWD_UPDATION_UNSUCCESSFUL = "updation.of.pswd.unsuccessful";
    public static final String ENTERED_PSWD_NOT_ALLOWED_FOR_THIS_USER = "entered.pswd.not.allowed.for.this.user";
    public static final String PSWD_RESTRICTED_AT_GLOBAL_LEVEL = "this.pswd.restricted.at.global.level";
    public static final String PSWD_SHOULD_CONTAIN_MIN_OF_CHARS = "pswd.should.contain.min.of.chars";
    public static final String PSWD_SHOULD_CONTAIN_MIN_OF_NUMS = "pswd.should.contain.min.of.nums";
    public static final String NOT_DAILY_DEPOSIT_SCHEME_USE_SPECIFIED_ACCT_CLOSING_OPTION = "not.daily.deposit.scheme.use.specified.acct.closing.option";
    public static final String SCHEME_IS_OF_TYPE_AUTO_DP_AND_DP_FOR_ACCT_IS_ZERO = "scheme.is.of.type.auto.dp.and.dp.for.acct.is.zero";
    public static final String ONLY_OT_DD_AND_DL_TYPE_MODULE_ALLOWED = "only.ot.dd.and.dl.type.module.allowed";
    public static final String PRESS_F8_FOR_POPUP = "press.f8.for.popup";
    public static final String PASSWORD_NEEDS_TO_CHANGE_SYSTEM_IS_CLOSING_THE_WINDOW = "password.needs.to.change.system.is.closing.the.window";
    public static final String CONFIGURE_FROMIP_AND_TOIP_ADDRESSES_PROPERLY = "configure.fromip.and.toip.addresses.properly";
    public static final String PLEASE_ENTER_VALID_SHARE_HOLDER_NO = "please.enter.valid.share.holder.no";
    /**
     * This key differs from BRANCH_IS_NOT_IN_NETWORKED only by the "this." prefix. They are
     * separate keys.
     */
    public static final String THIS_BRANCH_IS_NOT_IN_NETWORKED = "this.branch.is.not.in.networked";
    public static final String ONLY_OT_DD_DL_AND_TL_TYPE_MODULE_ALLOWED_FOR_REGULAR_SALARY_UPLOAD = "only.ot.dd.dl.and.tl.type.module.allowed.for.regular.salary.upload";
    public static final String ONLY_OT_DD_AND_DL_TYPE_MODULE_ALLOWED_FOR_GROUP_SALARY_UPLOAD = "only.ot.dd.and.dl.type.module.allowed.for.group.salary.upload";
    public static final String ACCOUNT_ALREADY_EXISTS_IN_BUDGETMASTER_TABLE = "account.already.exists.in.budgetmaster.table";
    public static final String NO_RECS_IN_TABLE_FOR_ACCOUNT = "no.records.found.in.table.for.account";
    public static final String LOGIN_BRANCH_IS_NOT_IN_NETWORKED = "login.branch.is.not.in.networked";
    public static final String BRANCH_IS_NOT_IN_NETWORKED = "branch.is.not.in.networked";
    public static final String APPLICATION_DATE_OF_LOGIN_BRANCH_IS_DIFFERENT_THAN_SELECTED_BRANCH = "application.date.of.login.branch.is.different.than.selected.branch";
    /**
     * This is the only value that starts with a capital letter. Java string comparison is
     * case-sensitive, so a lookup has to use "User" with the capital exactly as written here.
     */
    public static final String USER_NOT_ALLOW_TO_DO_TRANSACTION_FOR_REMOTE_BRANCH = "User.not.allow.to.do.transaction.for.remote.branch";
    public static final String REMOTE_BATCH_REMOTETXNID_NOT_UPDATED_REJECT_BATCH = "remote.batch.remotetxnid.not.updated.reject.batch";
    public static final String PLEASE_ENTER_GUARANTOR_DETAILS = "please.enter.guarantor.details";
    /**
     * The key adds "required" before "is" and holds no count. The minimum number of guarantors is
     * not set here.
     */
    public static final String MINIMUM_NO_OF_GUARANTOR_IS = "minimum.no.of.guarantor.required.is";
    public static final String TRANS_AMT_CAN_NOT_GREATER_THAN_BALANCE_AMT = "trans.amt.can.not.be.greater.than.balance.amt";
    /**
     * The slash between "currency" and "pay" is part of the key and must be kept. It is the only
     * value here with a character other than letters, digits and dots.
     */
    public static final String NO_INSTRUMNET_CODE_AVAILABLE_FOR_SELECTED_CURRENCY_PAY_MODE = "no.instrument.code.available.for.selected.currency/pay.mode";
    public static final String INVALID_GOLD_TYPE = "invalid.gold.type";
    public static final String UPDATION_FAIL_PLEASE_CONTACT_DATAMATE_ADMINISTRATOR = "updation.fail.please.contact.datamate.administrator";
    public static final String LOGIN_OR_REMOTE_BRANCH_NOT_IN_NETWORK = "login.or.remote.branch.not.in.network";
    /**
     * The key gives no bounds. The two amounts it refers to are not part of the value.
     */
    public static final String AMOUNT_SHOULD_BE_BETWEEN = "amount.should.be.between";
    public static final String INVALID_MEMBER_OF_BRANCH = "invalid.member.of.branch";
    public static final String USER_DONT_HAVE_PERMISSSION_TO_VIEW_SIGNATURE = "user.dont.have.permisssion.to.view.signature";
    /**
     * The key ends at "in" and names no table or scheme of its own.
     */
    public static final String CHARGES_NOT_DEFINED_IN = "charges.not.defined.in";
    public static final String TRANSACTION_IS_ALREADY_AUTHORIZED = "transaction.is.already.authorized";
    public static final String TRANSACTION_IS_ALREADY_REJECTED = "transaction.is.already.rejected";
	public static final String TRANSACTIONS_HAVE_BEEN_SUCCESSFULLY = "transactions.have.been.successfully";
    public static final String FILE_UPLOAD_DONE_SUCCESSFULLY = "file.upload.done.successfully";
    public static final String ACCOUNTS_NOT_UPLOADED = "accounts.not.uploaded.are";
    public static final String ERROR_GENERATING_POPUP = "error.generating.popup";
    public static final String ENTERED_BANK_BRANCH_NOT_PRESENT_IN_MASBRANCHMASTER = "entered.bank.branch.not.present.in.masbranchmaster";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_MASK_ON_BANK_CODE = "please.re.enter.select.valid.mask.on.bank.code";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_AIMAS_ON_BANK_CODE = "please.re.enter.select.valid.aimas.on.bank.code";
    public static final String PLEASE_RE_ENTER_SELECT_VALID_DRAWN_ON_BANK_CODE = "please.re.enter.select.valid.drawn.on.bank.code";
    public static final String RECORDS_CAN_NOT_BE_DELETED = "records.can.not.be.deleted";
    public static final String RECORDS_CAN_NOT_BE_UPDATED = "records.can.not.be.updated";
    public static final String DATA_NOT_FOUND = "data.not.found";
    public static final String SCHEME_IS_IMPLEMENTED = "scheme.is.implemented";
    public static final String RECORD_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "record.date.cannot.be.greater.than.current.date";
    public static final String DOCUMENT_SUBMISSION_DATE_NOT_FOUND = "document.submission.date.not.found";
    public static final String NO_RECORDS_FOUND_IN_TABLE = "no.records.found.in.table";
    public static final String AMOUNT_EXCEEDS_TRANSFERABLE_LIMIT = "amount.exceeds.transferable.limit";
    public static final String NO_AGENTS_SPECIFIED_FOR_SPECIFIED_CURRENCY_OF_INSTRUMNET = "no.agents.specified.for.specified.currency.of.instrumnet";
    public static final String NO_SUCH_TCGC_INVENTORY_PENDING_FOR_AUTH = "no.such.tcgc.inventory.pending.for.auth";
    public static final String NOT_A_VALID_END_NO = "not.a.valid.end.no";
    public static final String THIS_TCGC_INVENTORY_IS_PENDING_FOR_AUTHORISATION = "this.tcgc.inventory.is.pending.for.authorisation";
    public static final String THIS_TCGC_INVENTORY_IS_ALREADY_AUTHORISED = "this.tcgc.inventory.is.already.authorised";
    public static final String ENTRY_DOES_NOT_EXISTS_USE_ADD_OPTION = "entry.does.not.exists.use.add.option";
    public static final String ENTRY_EXISTS_USE_MODIFICATION_OPTION = "entry.exists.use.modification.option";
    public static final String NO_RECORDS_FOUND_FOR_ENTERED_SCHEME = "no.records.found.for.entered.scheme";
    public static final String ENTER_VALID_SCHEME = "enter.valid.scheme";
    public static final String ENTER_VALID_BUYER_SELLER_CODE = "enter.valid.buyer.seller.code";
    public static final String AUTHORIZATION_REJECTION_PROCESS_FAILED = "authorization.rejection.process.failed";
    public static final String REQUIRED_PARAMETER_NOT_SENT_PROPERLY = "required.parameter.not.sent.properly";
	public static final String BIRTH_DATE_CANNOT_BE_GREATER_THAN_OR_EQUALS_TO_CURRENTDATE = "birth.date.cannot.be.greater.than.or.equals.to.currentdate";
	public static final String OT_TYPE_OF_ACCOUNT_CAN_NOT_BE_ENTERED_AS = "ot.type.of.account.can.not.be.entered.as";
	public static final String NO_RECORDS_FOR_ACCOUNT_FOUND_FOR = "no.records.for.account.found.for";
	public static final String NO_RECORD_FOR_BRANCH_FOUND_FOR_COUNTRY = "no.record.for.branch.found.for.country";
	public static final String OT_TYPE_MODULES_ARE_NOT_ALLOWED = "ot.type.modules.are.not.allowed";
	/**
	 * The key carries an extra ".bank.branch" suffix that the constant name lacks.
	 */
	public static final String NO_VALID_SCHEME_AVAILABLE_FOR_THE_ENTERED_MODULE = "no.valid.scheme.available.for.the.entered.module.bank.branch";
	public static final String GENERAL_LEDGER_MODULE_NOT_PERMITTED = "general.ledger.module.not.permitted";
	public static final String PLEASE_ENTER_DATE_IN_VALID_FORMAT = "please.enter.date.in.valid.format";
	public static final String ENTERED_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE = "entered.date.can.not.be.greater.than.current.date";
	public static final String PLEASE_ENTER_PERIOD_IN_PROPER_FORMAT = "please.enter.period.in.proper.format";
	public static final String SUBMISSION_DATE_CANNOT_BE_LESS_THAN_CURRENT_DATE = "submission.date.cannot.be.less.than.current.date";
	public static final String EXPIRY_DATE_CANNOT_BE_LESS_THAN_SUBMISSION_DATE = "expiry.date.cannot.be.less.than.submission.date";
	public static final String EXPIRY_DATE_CANNOT_BE_EQUAL_TO_SUBMISSION_DATE = "expiry.date.cannot.be.equal.to.submission.date";
	public static final String NOMINEE_IS_NOT_A_MINOR = "nominee.is.not.minor";
	public static final String NEW_WITH_CUST_ID_CREATED = "new.with.custid.created";
	public static final String NEW_WITH_CUST_ID_CREATED_FOR = "new.with.custid.created.for";
	public static final String PLEASE_CHECK_THE_COMBINATION = "please.check.the.combination";
	public static final String FOR_MODULE_AND_SCHEME = "for.module.and.scheme";
	public static final String INTEREST_NOT_CALCULATED = "interest.not.calculated";
	public static final String SUBMISSION_DATE_CANNOT_BE_LESS_THAN_ACCOUNT_OPEN_DATE = "submission.date.cannot.be.less.than.account.open.date";
	public static final String EXPIRY_DATE_CANNOT_BE_SAME_OR_LESSER_THAN_CURRENT_DATE = "expiry.date.cannot.be.same.or.lesser.than.current.date";
	public static final String PLEASE_SELECT_ATLEAST_ONE_NOMINEE = "please.select.atleast.one.nominee";
	public static final String PARTNER_IS_NOT_MINOR = "partner.is.not.minor";
	public static final String THIS_IS_LAST_RECORD_YOU_CAN_NOT_DELETE = "this.is.last.record.you.can.not.delete";
	public static final String ACCOUNT_NO_DOES_NOT_EXIST = "account.no.does.not.exist";
	public static final String FROM_DATE_SHOULD_BE_EQUAL_TO_OR_GREATER_THAN_ACCOUNT_OPEN_DATE = "from.date.should.be.equal.to.or.greater.than.account.open.date";
	public static final String SCHEME_ALREADY_IMPLEMENTED_PLEASE_ENTER_OTHER_SCHEME = "scheme.already.implemented.please.enter.other.scheme";
	public static final String RECORD_NOT_INSERTED = "record.not.inserted";
	public static final String LAST_APPLIED_DATE_NOT_FOUND = "last.applied.date.not.found";
	public static final String RECORD_NOT_FOUND_IN_PRODUCTS_TABLE_FOR_USE_PRODUCT_ENTRY_OPTION_TO_CREATE_PRODUCTS = "record.not.found.in.products.table.for.use.product.entry.option.to.create.products";
	public static final String INVALID_BATCH = "invalid.batch";
	public static final String NUMBER_FORMAT_EXCEPTION_OCCURRED = "number.format.exception.occurred";
	/**
	 * The key ends at "to" and names no action. On its own it reads as an incomplete phrase.
	 */
	public static final String FAILED_TO = "failed.to";
	public static final String FOR_DEBIT_ACCOUNT = "for.debit.account";
	public static final String ONLY_DL_MODULES_ALLOWED = "only.dl.modules.allowed";
	public static final String RECORD_NOT_DELETED = "record.not.deleted";
	public static final String MULTIPLE_RECORDS_FOUND_PLEASE_VIEW_THE_SUMMARY = "multiple.records.found.please.view.the.summary";
	public static final String INVALID_DATE_SPECIFIED_PLS_ENTER_CORRECT_ONE = "invalid.date.specified.pls.enter.a.correct.one";
	public static final String ENTERED_LINE_NUMBER_ALREADY_EXIST_YOU_CAN_NOT_ADD = "entered.line.number.already.exist.you.can.not.add";
	public static final String RECORD_NOT_AVAILABLE_FOR_ENTERED_BATCHNO = "record.not.available.for.entered.batchno";
	public static final String INVALID_CLEARINGTYPE = "invalid.clearingtype";
	public static final String UPDATE_OF_INWARDBATCHDETAIL_FAILED = "update.of.inwardbatchdetail.failed";
	public static final String CAN_NOT_CREATE_BEAN_OF_CLASS = "can.not.create.bean.of.class";
	public static final String NO_RECORDS_FOUND_FOR_ENTERED_SRLNO = "no.records.found.for.entered.srlno";
	public static final String ENTER_VALID_LC_SCHEME = "enter.valid.lc.scheme";
	public static final String LIMITS_NOT_SANCTIONED = "limits.not.sanctioned";
	public static final String DUPLICATE_CANNOT_BE_ADDED = "duplicate.cannot.be.added";
	public static final String DETAILS_ARE_COMPULSARY = "details.are.compulsary";
	public static final String IS_ALREADY_EXPIRED = "is.already.expired";
	public static final String ISSUE_DATE_ADDED_WITH_PERIOD_OF_DOC_AFER_SHIPMENT_IS_GREATER_THAN_EXPIRY_DATE = "issue.date.added.with.period.of.doc.afer.shipment.is.greater.than.expiry.date";
	public static final String USANCE_PERIOD_CANNOT_BE_GREATER_THEN_MAX_FOR_THE_SCHEME = "usance.period.cannot.be.greater.then.max.for.the.scheme";
	public static final String MARGIN_CANNOT_BE_LESS_THEN_DEFINED_FOR_THE_ACCT = "margin.cannot.be.less.then.defined.for.the.acct";
	public static final String SHIPMENT_CANNOT_BE_DONE_AFTER_LC_EXPIRY = "shipment.cannot.be.done.after.lc.expiry";
	public static final String INSURANCE_WILL_EXPIRE_BEFORE_LC = "insurance.will.expire.before.lc";
	public static final String TOTAL_SHIPMENT_AMOUNT_CANNOT_BE_GREATER_THAN_LC_AMOUNT = "total.shipment.amount.cannot.be.greater.than.lc.amount";
	public static final String PART_SHIPMENT_CANNOT_BE_DONE_ON_SAME_SHIPMENTDATE = "part.shipment.cannot.be.done.on.same.shipmentdate";
	public static final String AT_LEAST_ONE_MERCHANDISE_INFORMATION_SHOULD_BE_FURNISHED = "at.least.one.merchandise.information.should.be.furnished";
	/**
	 * The key ends at "than" and carries no limit. IS_INVALID and FAILED_TO are likewise phrases
	 * without a subject.
	 */
	public static final String CANNOT_BE_GREATER_THAN = "cannot.be.greater.than";
	public static final String DUPLICATE_CODES_NOT_ALLOWED = "duplicate.codes.not.allowed";
	public static final String INVALID_ITCHS_CODE = "invalid.itchs.code";
	public static final String ENTERED_LICENSE_REQUIRED_FLAG_DOES_NOT_MATCH_WITH_VALUES_IN_TABLE = "entered.license.required.flag.does.not.match.with.values.in.table";
	public static final String AMOUNT_VALIDATION_OF_BASE_ACCOUNT = "amount.validation.of.base.account";
	public static final String THIS_CONDITION_IS_ALREADY_SELECTED = "this.condition.is.already.selected";
	public static final String THIS_DOCUMENT_IS_ALREADY_SELECTED = "this.document.is.already.selected";
	public static final String SELECTED_MODULE_IS_NOT_ALLOWED_FOR_TRANSFER = "selected.module.is.not.allowed.for.transfer";
	public static final String SELECTED_MODULE_IS_NOT_ALLOWED_FOR_LIEN_NOTING = "selected.module.is.not.allowed.for.lien.noting";
	public static final String IS_INVALID = "is.invalid";
	public static final String AMENDMENT_NO_IS_NOT_AUTHORISED_PLEASE_AUTHORIZE_IT_BEFOR_MAKING_ANOTHER_AMENDMENT = "amendment.no.is.not.authorised.please.authorize.it.befor.making.another.amendment";
	public static final String LC_IS_JUST_ENTERED = "lc.is.just.entered";
	public static final String LC_IS_ALREADY_CANCELLED_AND_AUTHORISED = "lc.is.already.cancelled.and.authorised";
	public static final String LC_IS_MARKED_FOR_CANCELLATION = "lc.is.marked.for.cancellation";
	public static final String LC_IS_ALREADY_UTILIZED = "lc.is.already.utilized";
	public static final String LETTER_DATE_SHOULD_BE_AFTER_CURRENT_DATE = "letter.date.should.be.after.current.date";
	public static final String NO_RECORD_FOUND_IN_BGLC_AMEND_DETAIL_FOR_SCHEME_AND_LC_SERIAL_NO_AND_AMENDMENT_NO = "no.record.found.in.bglc.amend.detail.for.scheme.and.lc.serial.no.and.amendment.no";
	public static final String AMENDMENT_NO_IS_PENDING_FOR_AUTHORISED = "amendment.no.is.pending.for.authorised";
	public static final String TOKENS_NOT_AVAILABLE = "tokens.not.available";
	public static final String KINDLY_SELECT_AN_ACCOUNT = "kindly.select.an.account";
	public static final String POPUP_TYPE_MUST_BE_SPECIFIED_BY_CALLER = "popup.type.must.be.specified.by.caller";
	public static final String NO_RECORD_FOUND_FOR_ENTERED_SERIAL_NO = "no.record.found.for.entered.serial.no";
	public static final String CANNOT_ENTER_AN_AMENDMENT_AS_A_PREVIOUS_ENTERED_AMENDMENT_IS_NOT_YET_AUTHORISED = "cannot.enter.an.amendment.as.a.previous.entered.amendment.is.not.yet.authorised";
	public static final String EXPORT_LC_ADVICE_IS_PENDING_FOR_AUTHORISATION = "export.lc.advice.is.pending.for.authorisation";
	public static final String NO_ADVICED_LC_RECORD_FOUND_FOR_AMENDMENT = "no.adviced.lc.record.found.for.amendment";
	public static final String INVALID_LAST_DATE_OF_SHIPMENT_FOUND = "invalid.last.date.of.shipment.found";
	/**
	 * This key ends in ".current.day", while EXPIRY_DATE_SHOULD_BE_GREATER_THAN_CURRENT_DATE ends
	 * in ".current.date". They are separate keys.
	 */
	public static final String EXPIRY_DATE_SHOULD_BE_GREATER_THAN_CURRENT_DAY = "expiry.date.should.be.greater.than.current.day";
	public static final String LAST_DATE_OF_SHIPMENT_SHOULD_BE_GREATER_THAN_CURRENT_DAY = "last.date.of.shipment.should.be.greater.than.current.day";
	public static final String EXPIRY_DATE_MUST_BE_GREATER_THAN_PREVIOUS_EXPIRY_DATE = "expiry.date.must.be.greater.than.previous.expiry.date";
	public static final String EXPIRY_DATE_MUST_BE_GREATER_THAN_LAST_DATE_OF_SHIPMENT = "expiry.date.must.be.greater.than.last.date.of.shipment";
	public static final String LAST_DATE_OF_SHIPMENT_MUST_BE_GREATER_THAN_PREVIOUS_LAST_DATE_OF_SHIPMENT = "last.date.of.shipment.must.be.greater.than.previous.last.date.of.shipment";
	public static final String ACCOUNT_CURRENCY_AND_BRANCH_BASE_CURRENCY_SHOULD_BE_SAME = "account.currency.and.branch.base.currency.should.be.same";
	public static final String LC_IS_ALREADY_AUTHORIZED = "lc.is.already.authorized";
	public static final String LC_IS_NOT_YET_AMENDED = "lc.is.not.yet.amended";
	public static final String THIS_AMENDMENT_IS_ALREADY_AUTHORIZED = "this.amendment.is.already.authorized";
	public static final String NO_CONDITION_LINK_DETAILS_AVAILABLE_FOR_NO_FOR = "no.condition.link.details.available.for.no.for";
	public static final String RECORDS_NOT_AVAILABLE_IN_PORTMASTER = "records.not.available.in.portmaster";
	public static final String TL_DL_OR_BL_PRODUCT_TYPE = "tl.dl.or.bl.product.type";
	public static final String NO_BIOMETRIC_DATA_AVAILABLE_FOR_USERID = "no.biometric.data.available.for.userid";
	public static final String ALL_FINGERS_AVAILABLE_FOR_USER = "all.fingers.available.for.user";
	/**
	 * The key shortens "generated" and "continue" to "gen" and "cont", and "allready" is written
	 * as in the name.
	 */
	public static final String VOUCHER_ALLREADY_GENERATED_DO_YOU_WANT_TO_CONTINUE = "voucher.allready.gen.do.you.want.to.cont";
	public static final String INVALID_SHARE_HOLDER_NO = "invalid.share.holder.no";
	public static final String ERROR_IN_FETCHING_SHARE_HOLDER_NO = "error.in.fetching.share.holder.no";
	/**
	 * The key lists the module types in the order dd, dl, ot, rd, which differs from the order in
	 * the constant name.
	 */
	public static final String ONLY_OT_DD_DL_AND_RD_TYPE_MODULE_ALLOWED = "only.dd.dl.ot.and.rd.type.module.allowed";
	public static final String ONLY_PROD_TYPE_DL_OR_DD_OR_OT_ALLOW = "only.prod.type.dl.or.dd.or.ot.allow";
	public static final String TDS_EFFECTIVE_DATE_IS_NOT_DEFINED = "tds.effective.date.not.defined";
	public static final String TDS_IS_NOT_APPLICABLE_FOR_THE_SCHEME = "tds.is.not.applicable.for.the.scheme";
	public static final String LOGIN_BRANCH_IS_NOT_MARKED_AS_CIF_BRANCH = "login.branch.is.not.marked.as.cif.branch";
	/**
	 * The key contains "fridy" where the name has FRIDAY. The three REPORTING_FRIDAY keys that
	 * follow use the same spelling in their values.
	 */
	public static final String REPORTING_FRIDAY_NOT_SET = "reporting.fridy.not.set";
	public static final String NEXT_REPORTING_FRIDAY_NOT_SET = "next.reporting.fridy.not.set";
	public static final String REPORTING_FRIDAY_FOR_RPT_FROM_DATE_NOT_SET = "reporting.fridy.for.rpt.from.date.not.set";
	public static final String REPORTING_FRIDAY_FOR_RPT_TO_DATE_NOT_SET = "reporting.fridy.for.rpt.to.date.not.set";
	public static final String ONLY_SAVING_ACCOUNT_ALLOWED = "only.saving.account.allowed";
	public static final String ERROR_FETCH_SEQUENCE_NO = "error.fetch.sequence.no";
	/**
	 * The key reverses the name's word order to "allowed.input.file.only".
	 * ONLY_RESPONSE_FILE_ALLOWED below follows the same pattern.
	 */
	public static final String ONLY_INPUT_FILE_ALLOWED = "allowed.input.file.only";
	public static final String ONLY_RESPONSE_FILE_ALLOWED = "allowed.response.file.only";
	/**
	 * The key holds no size figure. The kilobyte limit it refers to is not set here, and the same
	 * holds for the photo key below.
	 */
	public static final String PLEASE_UPLOAD_SIGN_SIZE_IS_LESS_THAN_KB = "please.upload.sign.size.is.less.than.kb";
	public static final String PLEASE_UPLOAD_PHOTO_SIZE_IS_LESS_THAN_KB = "please.upload.photo.size.is.less.than.kb";
	public static final String ENTER_NAME_OR_ORAGANIZATION = "please.enter.name.or.oraganization";
	public static final String FILE_SIZE_SHOULD_GREATER_THAN_ZERO = "file.size.should.greater.than.zero";
	public static final String ACCT_AUTO_RENEWED_WITH_INTEREST_PRINCIPLE_MATURITY_CAL_ALREADY = "acct.auto.renewed.with.interest.principle.maturity.cal.already";
	/**
	 * The value is much longer than the name and ends with an upload request. A search by the
	 * name's wording finds only the start of it.
	 */
	public static final String CONSOLIDATED_TABLE_BLANK = "consolidated.table.blank.please.upload.fiu.terrorist.file";
	public static final String DOCUMENT_ALREADY_ADDED = "document.already.added";
	public static final String EXPIRY_DATE_SHOULD_BE_GREATER_THAN_CURRENT_DATE = "expiry.date.should.be.greater.than.current.date";
	/**
	 * The key extends the name with ".for.doc.type".
	 */
	public static final String DOCUMENT_COUNT_NOT_MATCH_WITH_MANDATORY_COUNT = "document.count.not.match.with.mandatory.count.for.doc.type";
	public static final String NO_BRANCH_MASTERS_PRESENTING_BANK_PRESENTING_BRANCH = "no.branch.masters.presenting.bank.presenting.branch";
	public static final String EXPIRY_DATE_OF_DOCUMENT_IS_CURRENT_DATE = "expiry.date.of.document.is.current.date";
	/**
	 * The key is "document.already.present", without the "no" in the name. It is a different key
	 * from DOCUMENT_ALREADY_ADDED a few lines above, so the two are not interchangeable.
	 */
	public static final String DOCUMENT_NO_ALREADY_PREASENT = "document.already.present";
	/**
	 * This key and the one on the next line differ only by the "this." prefix. Each constant
	 * yields its own key.
	 */
	public static final String TYPE_OF_TRANSACTION_NOT_ALLOW_FOR_SHEME = "type.of.transaction.not.allow.for.sheme";
	public static final String THIS_TYPE_OF_TRANSACTION_NOT_ALLOW_FOR_SHEME = "this.type.of.transaction.not.allow.for.sheme";
}

/**
 * Keys for server lookup and data-source setup, plus two account-balance keys kept here.
 */
public static class ConfigEx {
    public static final String UNSUPPORTED_APP_SERVER = "unsupported.app.server";
    public static final String NO_INITIAL_CONTEXT = "no.initial.context";
    public static final String NO_DATA_SOURCE = "no.data.source";
    public static final String ERROR_EJB_LOOKUP = "error.ejb.lookup";
    public static final String THIS_ACCT_NOT_ALLOWED_AS_LEDGERBALANCE_LESS_THAN_PRINCIPLE_AMOUNT_AND_ACCOUNT_OPEN_DATE_IS_NOT_CURRENT_DATE="this.acct.not.allowed.as.ledgerbalance.less.than.principle.amount.and.account.open.date.is.not.current.date";
    public static final String THIS_ACCT_NOT_ALLOWED_AS_LEDGERBALANCE_GREATER_THAN_PRINCIPLE_AMOUNT= "this.acct.not.allowed.as.ledgerbalance.greater.than.principle.amount";
    
   
}

/**
 * Message keys for customer, signature, locker and related checks, held as string constants. The
 * key is the dotted text in quotes, and callers pass that text rather than the constant name. Each
 * field is static final and set from a literal, so Java treats it as a compile-time constant and
 * copies the text into every class that reads it. After editing a value, recompile those classes,
 * or they keep the old text.
 */
public static class CustEx {
		 
	    /**
	     * Renaming a constant leaves its key untouched. Editing the quoted text changes the key
	     * itself, so text kept anywhere under the old key stops matching. Several keys below do
	     * not follow their constant names, so search by the quoted value when tracing a key.
	     */
	    public static final String INVALID_CUST_ID  = "invalid.cust.id";
	    public static final String N0_CUST_DETAILS_USE_CUST_ENTRY = "no.cust.details.use.cust.entry";
	    public static final String PAN_NO_NOT_FOUND_USE_CUST_MODIFY_OPTION = "pan.no.not.found.use.cust.modify.option";
	    public static final String ERROR_IN_FETCHING_CUST_DETAILS = "error.in.fetching.cust.details";
	    public static final String CUST_STATUS_NOT_PRESENT = "cust.status.not.present";
	    public static final String CUST_IS_UNUSABLE = "cust.is.unusable";
	    public static final String CUST_IS_PENDING_FOR_AUTH = "cust.is.pending.for.auth";
	    public static final String CUST_IS_DEAD = "cust.is.dead";
	    public static final String CANNOT_CREATE_NEW_CUST_CUSTDTLENTRYNOW_FLAG_IS_N = "cannot.create.new.cust.custdtlentrynow.flag.is.n";
	    public static final String CANVASSED_CUST_NOT_AUTHORISED = "canvassed.cust.not.authorised";
	    public static final String CANVASSED_CUST_DOESNOT_EXIST = "canvassed.cust.doesnot.exist";
	    public static final String ERROR_IN_INSERTING_CUST_DETAILS = "error.in.inserting.cust.details";
	    public static final String ERROR_IN_INSERTING_CUSTOMERNEW = "error.in.inserting.customernew";
	    public static final String SIGN_UPLOAD_FAILED = "sign.upload.failed";
	    public static final String SIGN_NOT_FOUND_ON_PATH = "sign.not.found.on.path";
	    public static final String SIGNATURE_NOT_UPLOAD_FOR_OT_TYPE_MODULE = "signature.not.upload.for.ot.type.module";
	    public static final String NO_INSERT_IN_SIGNMAST = "no.insert.in.signmast";
	    public static final String NEXT_SRL_NO_NOT_GENERATED = "next.srl.no.not.generated";
	    public static final String ERROR_WHILE_UPDATING_BLOB = "error.while.updating.blob";
	    public static final String IMAGE_UPLOAD_FAILED = "image.upload.failed";
	    public static final String SERVLET_CREATION_FAILED = "servlet.creation.failed";
	    public static final String CAN_NOT_VIEW_SIGN_WITHOUT_AUTH = "can.not.view.sign.without.auth";
	    public static final String SIGNATURE_ALREADY_AUTHORISED = "signature.already.authorised";
	    public static final String SIGNATURE_NOT_AVAILABLE_FOR_THIS_ACCOUNT = "signature.not.available.for.this.account";
	    public static final String ERROR_IN_FETCHING_FRAUD_CUST = "error.in.fetching.fraud.cust";
	    public static final String ERROR_IN_INSERTING_FRAUD_CUST = "error.in.inserting.fraud.cust";
	    public static final String ERROR_IN_UPDATING_FRAUD_CUST = "error.in.updating.fraud.cust";
	    public static final String ERROR_IN_DELETE_FRAUD_CUST = "error.in.delete.fraud.cust";
	    public static final String ERROR_IN_INSERTING_CUSTOMERASSETS = "error.in.inserting.customerassets";
	    public static final String ERROR_IN_FATCH_LOCKERNUMBER = "error.in.fatch.lockernumber";
	    public static final String LOCKER_IS_RESERVE = "locker.is.reserve";
	    public static final String ERROR_IN_CUST_CONTACT_DELETE = "error.in.cust.contact.delete";
	    public static final String NEW_CUST_NOT_ALLOWED = "new.cust.not.allowed";
	    public static final String CUST_IS_NOT_ALLOWED_FOR_JOINTHOLDER = "cust.is.not.allowed.for.jointholder";
	    public static final String NO_MISCODES_DEFINED = "no.miscodes.defined";
	    public static final String NO_TDS_DETAILS = "no.tds.details";
	    public static final String MIS_NOT_APPLICABLE = "mis.not.applicable";
	    /**
	     * The key is missubcode.not.exist, which is shorter than the constant name and shaped
	     * unlike the key of MISCODE_DOES_NOT_EXIST on the next line.
	     */
	    public static final String MISSUBCODE_DOES_NOT_EXIST = "missubcode.not.exist";
	    public static final String MISCODE_DOES_NOT_EXIST = "mis.code.does.not.exist";
	    public static final String MIS_NOT_LINKED_TO_SCHEME = "mis.not.linked.to.scheme";
	    public static final String DEBIT_AC_NOT_ALLOW = "debit.ac.not.allow";
	    public static final String NO_CUST_CTRL = "no.cust.ctrl";
	    public static final String CUST_NOT_FOUND = "cust.not.found";
	    public static final String LOOKUPIDENTIFIER_NOT_AVAILABLE = "lookupidentifier.not.available";
	    public static final String CUST_ALREADY_EXIST_JOINT_HOLDER_TO_LOCKER = "cust.already.exist.joint.holder.to.locker";
	    public static final String LOCKER_HOLDER_NOT_JOINT_HOLDER = "locker.holder.not.joint.holder";
	    public static final String LOCKER_NOT_IMPLIMENTED = "locker.not.implimented";
	    public static final String NO_MORE_THAN_SPECIFIED_JOINT_HOLDER = "no.more.than.specified.joint.holder";
	    public static final String LOCKER_SYSTEM_PARAMETERS_NOT_DEFINED = "locker.system.parameters.not.defined";
	    /**
	     * Names only a birth date later than today.
	     * DATE_OF_BIRTH_CAN_NOT_GREATER_THAN_AND_EQUAL_TO_CURRENT_DATE also rejects today itself,
	     * so the two are not interchangeable. The key spells greater where the name spells GRATER.
	     */
	    public static final String DOB_NOT_GRATER_TODAY = "dob.not.greater.today";
	    public static final String SPECIFY_TYPE_OF_BUSINESS = "specify.type.of.business";
	    public static final String CUST_NAME_NOT_NUM = "cust.name.not.num";
	    public static final String MINIMUM_GUARANTORS_REQUIRED = "minimum.guarantors.required";
	    /**
	     * The key spells guaranter and uses the word details, while the name says GUARANTORS. Keep
	     * the quoted text exactly as written.
	     */
	    public static final String PLEASE_ENTER_GUARANTORS_DETAILS = "please.enter.guaranter.details";
	    /**
	     * Together with MARRIAGE_ANNIVERSARY_NOT_LESS_DOB, bounds the anniversary between the date
	     * of birth and today, with both ends allowed as the keys are worded.
	     */
	    public static final String MARRIAGE_ANNIVERSARY_NOT_GRATER_TODAY = "marriage.anniversary.not.grater.today";
	    public static final String MARRIAGE_ANNIVERSARY_NOT_LESS_DOB = "marriage.anniversary.not.less.dob";
	    public static final String NUM_OF_DEPENDANTS = "num.of.dependants";
	    public static final String FILL_PERSONAL_DETAILS_FIRST = "fill.personal.details.first";
	    public static final String DEPENDENT_NOT_ADD = "dependent.not.add";
	    public static final String NO_MORE_DEPENDENTS_ALLOW = "no.more.dependents.allow";
	    public static final String CONTINUE_WITHOUT_SAVE = "continue.without.save";
	    /**
	     * Together with LOAN_EXP_YEAR_NOT_LESS_CURR_YEAR, the current year passes both checks. A
	     * purchase year may be at most the current year, and a loan expiry year at least the
	     * current year.
	     */
	    public static final String PURCHASE_YEAR_NOT_GREATER_CURR_YEAR = "purchase.year.not.greater.curr.year";
	    public static final String DEL_CURR_VALUES = "del.curr.values";
	    public static final String LOAN_EXP_YEAR_NOT_LESS_CURR_YEAR = "loan.exp.year.not.less.curr.year";
	    public static final String APPLIED_DT_NOT_GREATER_TODAY = "applied.dt.not.greater.today";
	    public static final String FILL_DETAIL_OF_DEPENDANTS = "fill.detail.of.dependants";
	    public static final String SPOUSE_NAME_NOT_NUM = "spouse.name.not.num";
	    public static final String DEPENDANT_NAME_NOT_NUM = "dependant.name.not.num";
	    public static final String RECORD_NOT_FOUND_IN_LOCKER_RATES_MASTER = "record.not.found.in.locker.rates.master";
	    /**
	     * Names only a birth date after the current date. A birth date equal to today is covered
	     * by DATE_OF_BIRTH_CAN_NOT_GREATER_THAN_AND_EQUAL_TO_CURRENT_DATE instead.
	     */
	    public static final String CUST_BIRTHDATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE ="cust.birthdate.cannot.be.greater.than.current.date";
	    public static final String LOCKER_IS_NOT_RENTED = "locker.is.not.rented";
	    public static final String LOCKER_IS_NOT_HIRED_AND_AUTHORISED = "locker.is.not.hired.and.authorised";
	    public static final String PHONE_NUM_NOT_CONTAIN_ALPHABETS = "phone.num.not.contain.alphabets";
	    public static final String INVALID_PHONE_NUM = "invalid.phone.num";
	    public static final String INVALID_EMAIL_ENTER_VALID_EMAIL = "invalid.email.enter.valid.email";
	    public static final String FILL_ADDR = "fill.addr";
	    public static final String FILL_CORRES_ADDR = "fill.corres.addr";
	    /**
	     * The key says than where the constant name says THEN.
	     */
	    public static final String NUM_OF_DEPENDENT_NOT_LESS_THEN_ALREADY_ADD = "num.of.dependent.not.less.than.already.add";
	    public static final String FILL_TD_ACCT_DETAIL = "fill.td.acct.detail";
	    public static final String NAME_EXIST_IN_FRAUD_LIST = "name.exist.in.fraud.list";
	    public static final String SI_ACCT_CUST_IS_NOT_SAME_AS_ACCT_CUST = "si.acct.cust.is.not.same.as.acct.cust";
	    /**
	     * The parentheses and the characters @ & . - inside them are part of the key text and must
	     * be kept character for character. As worded, those four are the only special characters
	     * the key permits.
	     */
	    public static final String ONLY_THESE_CHARACTERS_ALLOWED = "except.(@&.-).other.special.chars.not.allowed";
	    public static final String FILL_CONTACT_INFO = "fill.contact.information";
	    public static final String NO_CONTACT_DETAILS_AVAILABLE = "no.contact.details.available";
	    public static final String ENTERED_BIRTH_DATE_IS_NOT_A_VALID_DATE_FOR = "entered.birth.date.is.not.a.valid.date.for";
	    public static final String CANVASSED_CUST_IS_DEAD = "canvassed.cust.is.dead";
	    public static final String CANVASSED_CUST_STATUS_NOT_PRESENT = "canvassed.cust.status.not.present";
	    public static final String CANVASSED_CUST_IS_UNUSABLE = "canvassed.cust.is.unusable";
	    /**
	     * Rejects a birth date on or after the current date, so a birth date of today fails here.
	     * CUST_BIRTHDATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE does not cover that case.
	     */
	    public static final String DATE_OF_BIRTH_CAN_NOT_GREATER_THAN_AND_EQUAL_TO_CURRENT_DATE = "date.of.birth.can.not.be.greater.than.and.equal.to.current.date";
	    public static final String LOCKER_TYPE_IS_NOT_AVAILABLE = "locker.type.is.not.available";
	    public static final String LOCKER_IS_SURRENDERED_BUT_NOT_AVAILABLE = "locker.is.surrendered.but.not.available";
	    public static final String LOCKER_NO_IS_NOT_AVAILABLE = "locker.no.is.not.available";
	    public static final String THIS_CUSTOMER_IS_PENDING_FOR_AUTHORISATION_CANNOT_BE_DELETED = "this.customer.is.pending.for.authorisation.cannot.be.deleted";
	    public static final String THIS_CUSTOMER_IS_ALREADY_DEATH_MARKED_CANNOT_BE_DELETED = "this.customer.is.already.death.marked.cannot.be.deleted";
	    public static final String THIS_CUSTOMER_IS_ALREADY_UNUSABLE_CANNOT_BE_DELETED = "this.customer.is.already.unusable.cannot.be.deleted";
	    public static final String CUSTOMER_ALREADY_AUTHORIZED = "customer.already.authorized";
	    public static final String CUSTOMER_AUTHORIZED_SUCCESSFULLY = "customer.authorized.successfully";
	    public static final String CUSTOMER_REJECTED_SUCCESSFULLY = "customer.rejected.successfully";
	    public static final String THIS_CUSTOMER_BELONGS_TO_BRANCH = "this.customer.belongs.to.branch";
	    public static final String YOU_HAVE_NOT_CHECKED_DETAIL = "you.have.not.checked.detail";
	    public static final String GENERALLEDGER_ACCTS_CAN_NOT_BE_MARKED_DEATH = "generalledger.accts.can.not.be.marked.death";
	    /**
	     * Together with the next key, a letter date must fall between the date of death and the
	     * current date, with either end included.
	     */
	    public static final String LETTER_DATE_CAN_NOT_BE_LESS_THAN_DATE_OF_DEATH = "letter.date.can.not.be.less.than.date.of.death";
	    public static final String LETTER_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE = "letter.date.can.not.be.greater.than.current.date";
	    public static final String NO_ACCT_INFO_SELECTED = "no.acct.info.selected";
	    public static final String NO_LOCKER_DETAILS = "no.locker.details";
	    /**
	     * This key and the next two do not follow their constant names. They read
	     * no.lockers.selected, no.joint.holders.selected, and
	     * no.partner.official.details.selected, the last with the extra word official.
	     */
	    public static final String NO_LOCKER_DETAILS_SELECTED = "no.lockers.selected";
	    public static final String NO_JOINT_HOLDER_DETAILS_SELECTED = "no.joint.holders.selected";
	    public static final String NO_PARTNER_DETAILS_SELECTED = "no.partner.official.details.selected";
	    public static final String NO_ACCT_DETAILS_FOR_CUST = "no.acct.details.for.cust";
	    public static final String NO_JOINT_HOLDER_DETAILS = "no.joint.holder.details";
	    public static final String NO_PARTNER_OFFICIAL_DETAILS = "no.partner.official.details";
	    public static final String STILL_DO_YOU_WANT_TO_PROCEED_FOR_AUTHORIZATION = "still.do.you.want.to.proceed.for.authorization";
	    public static final String DETAILS_FOR_THIS_CUSTOMER_ARE_NOT_ENTERED_PLZ_ENTER_DETAILS_IN_DAYS = "details.for.this.customer.are.not.entered.plz.enter.details.in.days";
	    public static final String INVALID_LOCKER_NUMBER = "invalid.locker.number";
	    public static final String LOCKER_KEY_DETAIL_NOT_AVAILABLE = "locker.key.details.not.available";
	    public static final String LOCKER_IS_ACTIVE_CANNOT_SWAP_KEYS = "locker.is.active.cannot.swap.keys";
	    public static final String YOU_MUST_ENTER_ATLEAST_ONE_PRIMARY_ADDRESS_FOR_THE_CUSTOMER = "you.must.enter.atleast.one.primary.address.for.the.customer";
	    public static final String MODIFIED_CUSTOMER_SUCCESSFULLY = "modified.customer.successfully";
	    public static final String YOU_HAVE_NOT_CHANGED_ANY_OF_THE_DETAILS_OF = "you.have.not.changed.any.of.the.details.of";
	    public static final String LOCKER_INFO_NOT_AVAILABLE_CHECK_ENTERED_DETAIL = "locker.info.not.available.check.entered.detail";
	    public static final String LEAVING_TIME_NOT_ENTERED_FOR_LOCKERTYPE_AND_LOCKERNO = "leaving.time.not.entered.for.lockertype.and.lockerno";
	    public static final String LOCKER_ALREADY_SURRENDERED                            = "locker.already.surrendered";
	    public static final String LOCKER_IS_SEALED_CANNOT_BE_SURRENDERED                = "locker.is.sealed.cannot.be.surrendered";
	    public static final String LOCKER_RENT_PENDING_PLEASE_PAY_RENT_BEFORE_SURRENDER  = "locker.rent.pending.pay.before.surrendering";
	    public static final String LOCKER_RENT_RECEIVED_ENTRY_IS_PENDING_FOR_AUTH_CANNOT_BE_SURRENDER = "locker.rent.received.entry.is.pending.for.auth.cannot.be.surrender";
	    public static final String LOCKER_IS_HIRED_BY_ACCOUNT                            = "locker.is.hired.by.account";
	    public static final String KEY_SWAP_FAIL                                         = "key.swap.fail";
	    public static final String DEATH_DATE_CAN_NOT_LESS_THAN_ACCT_OPEN_DATE           = "death.date.can.not.less.than.acct.open.date";
	    public static final String CUST_TYPE_IS_ORGANIZATION_CAN_NOT_BE_DEATH_MARKED     = "cust.type.is.organization.can.not.be.death.marked";
	    public static final String ACCT_OF_ENTERED_CUST_ID_PENDING_FOR_FREEZE_AUTH       = "acct.of.entered.cust.id.pending.for.freeze.auth";
	    /**
	     * The key reads cannot.same where the name says NOT_SAME.
	     */
	    public static final String FROMLOCKERNO_NOT_SAME_AS_TOLOCKERNO                   = "fromlockerno.cannot.same.as.tolockerno";
	    public static final String LOCKER_IS_ALREADY_AUTH_REJECT                         = "locker.is.already.auth.reject";
	    /**
	     * The key words run in a different order from the name
	     * (entered.custid.doesnot.match.with.locker.custid).
	     */
	    public static final String ENTERED_CUST_ID_NOT_MATCH_LOCKER_CUST_ID              = "entered.custid.doesnot.match.with.locker.custid";			
	    public static final String CHARS_NOT_ALLOWED_FOR_MEMO 							 = "chars.not.allowed.for.memo";
	    public static final String HOLDER_CUSTID_ALREADY_PRESENT_FOR_LOCKERNO            = "holder.custId.already.present.for.locker.no";
	    public static final String JOINT_HOLDER_CANNOT_SAME_AS_OWNER_LOCKER              = "joint.holder.cannot.be.same.owner.locker";
	    /**
	     * Together with LOAN_DATE_SHOULD_BE_GREATER_THAN_DATE_OF_BIRTH, a loan date must lie
	     * strictly after the birth date and strictly before the current date. Neither end is
	     * accepted as the keys are worded. By contrast,
	     * EVENT_DATE_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_DATE accepts today.
	     */
	    public static final String LOAN_DATE_SHOULD_BE_LESS_THAN_CURRENT_DATE            = "loan.date.should.be.less.than.current.date";
	    public static final String FACTORY_CODE_SHOULD_NOT_BE_BLANK 					  = "factory.code.should.not.be.blank";
	    public static final String VALUE_PRESENT_FOR_ENTERED_COLUMN_NO 					  = "value.present.for.entered.column.no";
	    public static final String RECORD_LINKED_WITH_TRANSACTIONS 						= 	"record.linked.with.transactions";
	    public static final String NO_DETAILS_LINKED_TO_OPTION							    = "no.details.linked.to.option";
	    public static final String LOAN_DATE_SHOULD_BE_GREATER_THAN_DATE_OF_BIRTH           = "loan.date.should.be.greater.than.date.of.birth";
	    public static final String JOINT_HOLDER_NO_DELETES_ALL_JOINT_HOLDER_DO_YOU_WANT_TO_CONTINUE = "joint.holder.no.deletes.all.joint.holder.do.you.want.to.continue";
	    public static final String EVENT_DATE_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_DATE          = "event.date.should.less.than.equal.to.current.date";
	    /**
	     * The key starts with key. rather than locker.key., unlike the locker key on the next
	     * line.
	     */
	    public static final String LOCKER_KEY_MARKED_LOST_BROKEN_WANT_TO_CONTINUE      = "key.marked.lost.broken.want.to.continue";
	    public static final String LOCKER_KEY_LOST_BROKEN_DTLS_ALREADY_ENTERED         = "locker.key.lost.broken.dtls.already.entered";
	    public static final String ENTER_LOCKER_NOMINEE_DETAILS                        = "enter.locker.nominee.details";
	    public static final String ENTER_LOCKER_JOINT_HOLDERS                          = "enter.locker.joint.holders";
	    public static final String SELECT_ONE_ADDRESS_AS_THE_ADDRESS_FOR_CORRESPONDENCE = "select.one.address.as.the.address.for.correspondence";
	    public static final String NOMINEE_NO_DELETES_ALL_NOMINEES_DO_YOU_WANT_TO_CONTINUE = "nominee.no.deletes.all.nominees.do.you.want.to.continue";
	    public static final String LOCKER_NOMINEE_CANNOT_BE_SAME_OWNER_LOCKER              = "locker.nominee.cannot.be.same.owner.locker";
	    public static final String ENTER_GUARDIAN_CUSTOMER_ID                              = "enter.guardian.customer.id";
	    public static final String BIRTHDATE_NOT_EXIST_FOR_SELECTED_CUST_PLZ_MODIFY_CUST   = "birthdate.not.exist.for.selected.cust.plz.modify.cust";
	    public static final String GUARDIAN_CUSTOMERID_SHOULD_NOT_BE_SAME_AS_NOMINEE_CUSTOMERID = "guardian.customerid.should.not.be.same.as.nominee.customerid";
	    public static final String LOCKER_RENT_PAID_TILL_DATE_IS_LESS_THAN_CURRENT_DATE_PLEASE_PAY_FULL_RENT = "locker.rent.paid.till.date.is.less.than.current.date.please.pay.full.rent";
	    public static final String NO_ACCOUNTS_PENDING_FOR_AUTH_FOR_CUSTOMER                                  = "no.accounts.pending.for.auth.for.customer";
	    public static final String CUSTOMER_MARKED_FREEZE_CANNOT_OPEN_NEW_ACCOUNT                             = "customer.marked.freeze.cannot.open.new.account";
	    public static final String KEY_SWAP_FROM_POOL_ALREADY_DONE                                            = "key.swap.from.pool.already.done";
	    public static final String KEY_SWAP_FROM_LOCKER_ALREADY_DONE                                          = "key.swap.from.locker.already.done";
	    public static final String SIGNATURE_IS_NOT_AUTHORISED                                                = "signature.is.not.authorised";
	    public static final String NO_CUSTOMER_PENDING_FOR_AUTHORIZATION                                      = "no.customer.pending.for.authorization";
	    public static final String ERROR_UPDATING_CUSTOMER                                                    = "error.updating.customer";
	    public static final String CUSTOMER_ALREADY_REVOKED                                                   = "customer.already.revoked";
	    /**
	     * The key adds the words this and as around the words of the name
	     * (this.customer.is.not.marked.as.freeze).
	     */
	    public static final String CUSTOMER_IS_NOT_MARKED_FREEZE                                              = "this.customer.is.not.marked.as.freeze";
	    /**
	     * This is not the same key as SIGNATURE_IS_NOT_AUTHORISED. The quoted text here is spelled
	     * siganture, so each constant reaches only its own key and the two cannot be swapped.
	     */
	    public static final String SIGANTURE_IS_NOT_AUTHORISED                                                = "siganture.is.not.authorised";
	    /**
	     * Both the joining and retirement checks accept a date equal to the current bank date.
	     * Joining may only be on or before it, and retirement only on or after it.
	     */
	    public static final String DATE_OF_JOINING_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_BANK_DATE         = "date.of.joining.should.be.less.than.or.equal.to.current.bank.date";
	    public static final String DATE_OF_RETIREMENT_SHOULD_BE_GREATER_THAN_OR_EQUAL_TO_CURRENT_BANK_DATE   = "date.of.retirement.should.be.greater.than.or.equal.to.current.bank.date";
	    public static final String SIGNATURE_ALREADY_REJECTED                                                 = "signature.already.rejected";
	    public static final String CUSTOMER_IS_NOT_OPERATIVE                                                  = "customer.is.not.operative";
	    /**
	     * This is the only key here that begins with an uppercase letter. Because string
	     * comparison is case-sensitive, it must be used exactly as written.
	     */
	    public static final String CUSTOMER_IS_NOT_HAVING_LIVE_ACCOUNTS                                       = "Customer.is.not.having.live.accounts";
	    public static final String PAN_DETAILS_ALREADY_ENTERED_FOR_ANOTHER_CUSTOMER                          = "pan.details.already.entered.for.another.customer";
	    public static final String CUSTOMER_CODE_UPDATION_DONE_SUCCESSFULLY                                   = "customer.code.updation.done.successfully";
	    public static final String NO_RECORD_FOUND_FOR_UPDATION                                               = "no.record.found.for.updation";
	    public static final String PLEASE_ENTER_THE_CUSTOMER_ID                                               = "please.enter.the.customer.id";
	    public static final String CUSTOMERID_OF_BOTH_ACCOUNTS_MUST_SAME                                      = "customerid.of.both.accounts.must.same";
	    public static final String CUSTOMER_DETAILS_NOT_AVAILABLE_FOR_ENTERED_CUSTOMERID                      = "customer.details.not.available.for.entered.customerid";
	    public static final String LOCKER_MODULE_IS_IMPLEMENTED                                               = "locker.module.is.implemented";
	    public static final String FEB_HAS_ONLY_29_DAYS                                                       = "feb.has.only.29.days";
	    /**
	     * Together with the next key, a hire date must lie between the branch open date and the
	     * current date, with both ends allowed.
	     */
	    public static final String DATE_OF_HIRE_SHOULD_NOT_BE_LESS_THAN_BRANCH_OPEN_DATE                      = "date.of.hire.should.not.be.less.than.branch.open.date";
	    public static final String DATE_OF_HIRE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE                       = "date.of.hire.should.not.be.greater.than.current.date";   
	    public static final String MODE_OF_OPERATION_DESCRIPTIONS_NOT_AVAILABLE_FOR_LOOKUP_IDENTIFIER        = "mode.of.operation.descriptions.not.available.for.the.lookup.identifier.please.check.and.create.records.for.the.same";
	    public static final String NO_ACCOUNT_DETAILS_FOUND_FOR_ENTERED_CUSTOMER_PLEASE_USE_NEW_CUSTOMER_ENTRY = "no.account.details.found.for.entered.customer.please.use.new.customer.entry";
	    public static final String PLEASE_SELECT_ACCOUNT_DETAILS_FROM_THE_GET_ACC_FOR_THE_CUSTOMER           = "please.select.account.details.from.the.get.acc.for.the.customer";
	    public static final String PLEASE_ENTER_ATLEAST_ONE_ADDRESS_DETAIL_FOR_THE_ACCOUNT_DETAIL             = "please.enter.atleast.one.address.detail.for.the.account.detail";	
	    public static final String CUSTOMER_ID_SHOULD_NOT_BE_SAME_AS_ACCOUNT_HOLDER_CUSTOMER_ID              = "customer.id.should.not.be.same.as.account.holder.customer.id";
	    public static final String CUSTOMER_IS_ALREADY_SELECTED                                               = "customer.is.already.selected";
	    public static final String PLEASE_SELECT_ATLEAST_ONE_CUSTOMERID_TO_DISPLAY                            = "please.select.atleast.one.customerid.to.display";
	    public static final String CUSTOMER_ALREADY_EXISTS_USE_EXISTING                                       = "customer.already.exists.use.existing";
	    public static final String ENTERED_BIRTH_DATE_DOES_NOT_MATCH_WITH_EXIST_CUST_BIRTH_DATE               = "entered.birth.date.does.not.match.with.exist.cust.birth.date";
	    public static final String ERROR_UPDATING_CUSTOMERNEW                                                 ="error.updating.customernew";
	    public static final String PLEASE_SEL_EITHER_CUSTID_OR_ACCT_DTLS_OR_NAME                             ="please.sel.either.custid.or.acct.dtls.or.name";
	    public static final String CUSTOMER_ID_DOES_NOT_EXIST                                                 ="customer.id.does.not.exist";
	    public static final String NO_RECORDS_FOUND_FOR_CUSTOMER_IN_CUSTIDFORTDS                              ="no.records.found.for.customer.in.custidfortds";
	    public static final String NO_ACCOUNT_AND_ADDRESS_DETAILS_FOR_ENTERED_CUST_ID                         ="no.account.and.address.details.for.entered.cust.id";
	    public static final String SCHEME_IS_NOT_IMPLEMENTED                                                  ="scheme.is.not.implemented";
	    public static final String CUST_DETAILS_NOT_AVAILABLE                                                 ="cust.details.not.available";
	    public static final String CUST_ADDRESS_DOES_NOT_EXIST                                                ="cust.address.does.not.exist";
	    public static final String ERROR_IN_RETRIEVING_RECORD_FROM_USERMASTER                                 ="error.in.retrieving.record.from.usermaster";
	    public static final String RENT_IS_NOT_APPLICABLE_FOR_THIS_LOCKER_TYPE                                ="rent.is.not.applicable.for.this.locker.type";
	    public static final String LOCKER_IS_SEALED                                                           ="locker.is.sealed";
	    public static final String LOCKER_IS_SURRENDERED                                                      ="locker.is.surrendered";
	    public static final String LOCKER_IS_HIRED_BUT_NOT_YET_AUTHORIZED                                     ="locker.is.hired.but.not.yet.authorized";
	    public static final String RECORD_PENDING_FOR_AUTHORISATION                                           ="record.pending.for.authorisation";
	    public static final String ENTER_VALID_CURRENCY_CODE                                                  ="enter.valid.currency.code";
	    public static final String USER_SHOULD_BE_CASHIER_OR_TELLER                                           ="user.should.be.cashier.or.teller";
	    public static final String NO_PENDING_LOCKER_RENT_FOR_BATCH                                           ="no.pending.locker.rent.for.batch";
	    public static final String USER_NOT_ALLOW_TO_AUTHORISE_REMOTE_BRANCH_TRANSACTION                      ="user.not.allow.to.authorise.remote.branch.transaction";
	    public static final String NO_DESCRIPTION_AVAILABLE                                                   ="no.description.available";
	    public static final String NO_BATCH_NUMBER_PENDING_FOR_AUTHORIZATION                                  ="no.batch.number.pending.for.authorization";
	    public static final String FOR_THIS_LOCKER_ARRIVAL_ENTRY_IS_ALREADY_DONE_BUT_DEPARTURE_ENTRY_NOT_FOUND="for.this.locker.arrival.entry.is.already.done.but.departure.entry.not.found";
	    public static final String LOCKER_DETAIL_NOT_FOUND                                                    ="locker.detail.not.found";
	    public static final String NEWLY_RENTED_LOCKER_PLEASE_PAY_RENT_FIRST                                  ="newly.rented.locker.please.pay.rent.first";
	    public static final String INVALID_PASSWORD                                                           ="invalid.password";
	    public static final String LOCKER_AUTHORIZATION_PROCESS_PENDING                                       ="locker.authorization.process.pending";
	    public static final String RENT_EXPIRED_LOCKER_CANNOT_BE_OPERATED                                     ="rent.expired.locker.cannot.be.operated";
	    /**
	     * The key embeds its own input example. The date is day, three-letter month and four-digit
	     * year, as 15 Jul 2002. The time is hour, minute and the AM/PM marker a, as 02:05 PM.
	     */
	    public static final String PLEASE_ENTER_ARRIVALDATE_ENTER_IN_DD_MMM_YYYY_FORMAT_EG_15_JUL_2002_AND_ARRIVALTIME_IN_ENTER_IN_HH_MM_A_FORMAT_EG_02_05_PM="please.enter.arrivaldate.enter.in.dd.mmm.yyyy.format.eg.15.jul.2002.and.arrivaltime.in.enter.in.hh.mm.a.format.eg.02.05.pm";
	    /**
	     * Together with the next key, departure must fall on the arrival date itself and strictly
	     * after the arrival time. For an arrival at 02:05 PM, a departure at 02:05 PM the same day
	     * fails and 02:06 PM passes.
	     */
	    public static final String DEPARTURE_TIME_CAN_NOT_BE_EARLIER_OR_EQUAL_TO_ARRIVAL_TIME                ="departure.time.can.not.be.earlier.or.equal.to.arrival.time";
	    public static final String DEPARTURE_DATE_CAN_NOT_BE_EARLIER_OR_LATER_THAN_ARRIVAL_DATE               ="departure.date.can.not.be.earlier.or.later.than.arrival.date";
	    /**
	     * This text differs from the arrival key beyond its words: Jul is capitalised, and e.g. is
	     * followed by a doubled dot. Copy it rather than retyping it from the arrival key.
	     */
	    public static final String PLEASE_ENTER_DEPARTURE_DATE_ENTER_IN_DD_MMM_YYYY_FORMAT_EG_15_JUL_2002_AND_DEPARTURE_TIME_IN_ENTER_IN_HH_MM_A_FORMAT_EG_02_05_PM  ="please.enter.departure.date.enter.in.dd.mmm.yyyy.format.eg.15.Jul.2002.and.departure.time.in.enter.in.hh.mm.a.format.e.g..02.05.pm";
	    /**
	     * Separate from the key on the next line, which drops the words for.attendance. Each
	     * constant reaches only its own key.
	     */
	    public static final String LOCKER_NUMBER_IS_NOT_AVAILABLE_FOR_ENTERED_LOCKER_TYPE_FOR_ATTENDANCE     ="locker.number.is.not.available.for.entered.locker.type.for.attendance";
	    public static final String LOCKER_NUMBER_IS_NOT_AVAILABLE_FOR_ENTERED_LOCKER_TYPE                     ="locker.number.is.not.available.for.entered.locker.type";
	    public static final String ERROR_WHILE_SETTING_RECORD_IN_BRANCHRECON_PO                               ="error.while.setting.record.in.branchrecon.po";
	    public static final String ERROR_IN_RETRIEVING_BRANCH_NAME_FROM_BRANCHPARAMETERS                      ="error.in.retrieving.branch.name.from.branchparameters";
	    public static final String ERROR_WHILE_INSERTING_TABEL                                                ="error.while.inserting.tabel";
	    public static final String PLEASE_ENTER_LOCKER_NUMBER                                                 ="please.enter.locker.number";
	    /**
	     * Separate from CUST_ALREADY_EXIST_JOINT_HOLDER_TO_LOCKER, with different text. Choosing
	     * one over the other changes which key a caller reports.
	     */
	    public static final String CUST_IS_ALREADY_PRESENT_AS_JOINT_HOLDER_TO_LOCKER                          ="cust.is.already.present.as.joint.holder.to.locker";
	    public static final String LOCKER_IS_ALREADY_AUTHORIZED                                               ="locker.is.already.authorized";
	    public static final String NOT_ALLOWED_TO_VIEW_INOPERATIVE_DORMANT_ACCOUNT_SIGNATURE                  ="not.allowed.to.view.inoperative.dormant.account.signature";
	    /**
	     * Separate from USER_MUST_BE_DBA_SUPER_DBA_FOR_THIS_TRANSACTION on the next line. The two
	     * texts differ, so they are distinct keys.
	     */
	    public static final String USER_SHOULD_BE_EITHER_DBA_OR_SUPERDBA                                      ="user.should.be.either.dba.or.superdba";
	    public static final String USER_MUST_BE_DBA_SUPER_DBA_FOR_THIS_TRANSACTION                           ="user.must.be.dba.super.dba.for.this.transaction";
	    public static final String RECORD_NOT_FOUND_IN_UPLOADRECONCILIATION                                   ="record.not.found.in.uploadreconciliation";
	    public static final String FAILED_TO_GET_THE_BANK_PARAMETERS                                          ="failed.to.get.the.bank.parameters";
	    public static final String ACCOUNT_NO_IS_TOO_LONG                                                     ="account.no.is.too.long";
	    public static final String ERROR_WHILE_FETCHING_RECORDS_FROM                                          ="error.while.fetching.records.from";
	    public static final String PLEASE_ENTER_ONLY_LIVE_ACCOUNTS                                            ="please.enter.only.live.accounts";
	    public static final String PLEASE_SELECT_RECORDS_FOR_UPDATION                                         ="please.select.records.for.updation";
	    public static final String NO_RECORDS_FOUND_FOR_ENTERED_DATE                                          ="no.records.found.for.entered.date";
	    public static final String DATA_IS_NOT_ENTERED_PROPERLY                                               ="data.is.not.entered.properly";
	    public static final String POCLASS_SPECIFIED_FOR_POPUP_MUST_BE_SUB_CLASS_OF_DM_PERSIST_COMMON_DMPERSIST_PLEASE_CONTACT_DEV_TEAM ="poclass.specified.for.popup.must.be.sub.class.of.dm.persist.common.dmpersist.please.contact.dev.team";
	    public static final String POCLASS_SPECIFIED_FOR_POPUP_MUST_IMPLEMENT_DM_PERSIST_COMMON_ISUPPORTLOOKUP_PLEASE_CONTACT_DEV_TEAM="poclass.specified.for.popup.must.implement.dm.persist.common.isupportlookup.please.contact.dev.team";
	    public static final String ERROR_WHILE_EMITTING_JS_FOR_DATE_FIELD                                     ="error.while.emitting.js.for.date.field";
	    public static final String RECORD_NOT_FOUND_FOR_MAINTENANCE                                           ="record.not.found.for.maintenance";
	    public static final String UNKNOWN_ACTION                                                             ="unknown.action";
	    public static final String UNKNOWN_UI_TYPE_UNABLE_TO_GENERATE_HTML                                    ="unknown.ui.type.unable.to.generate.html";

	    public static final String LOCKER_IS_NOT_AVAILABLE_FOR_THIS_CUSTOMER                                 ="locker.is.not.available.for.this.customer";
	    public static final String NO_LOCKER_ISSUED_FOR_THE_SELECTED_LOCKER_TYPE                             ="no.locker.issued.for.the.selected.locker.type";
	    public static final String CUSTOMER_IS_STILL_ALIVE                                                   ="customer.is.still.alive";
	    /**
	     * The key is customer.id.already.freezed, where the name reads CUSTOMER_IS.
	     */
	    public static final String CUSTOMER_IS_ALREADY_FREEZED                                ="customer.id.already.freezed";
	    public static final String POLICYDETAILS_NOT_AVAILABLE_FOR_THIS_BATCH="policydetails.not.available.for.this.batch";
	    /**
	     * The key writes joint.holder as two words where the name joins them as JOINTHOLDER.
	     */
	    public static final String ERROR_WHILE_UPDATING_NOMINEE_OR_JOINTHOLDER="error.while.updating.nominee.or.joint.holder";
	    }

/**
 * Holds the daily-deposit message keys as string constants. The string value is the key, and the
 * constant name is only a Java handle. Several values reword their names:
 * DD_OR_TD_TYPE_MODULE_ALLOWED ends in "modules", and ERROR_DELETING_ACCT_DETAILS reads
 * "error.in.deleting...". Search by the value when tracing where a key comes from.
 */
public static class DailyDepEx {

	/**
	 * These are compile-time constants, so Java copies each value into every class that uses it.
	 * After changing a value, recompile all callers, or they keep the old string. Renaming a
	 * constant leaves its key unchanged.
	 */
	public static final String NO_PYGMY_CTRL = "no.pygmy.ctrl";
	public static final String ERROR_FETCH_INVENTORY = "error.fetch.inventory";
	public static final String ERROR_FETCH_AGENT = "error.fetch.agent";
	public static final String INVALID_AGENT = "invalid.agent";
	public static final String DETAILS_NOT_FOUND = "details.not.found";
	public static final String AGENT_IS_PROCESSED = "agent.is.processed";
	public static final String DD_OR_TD_TYPE_MODULE_ALLOWED = "dd.or.td.type.modules.allowed";
	public static final String DAILY_DEPOSIT_SCHEME_ALLOWED = "daily.deposit.scheme.allowed";
	public static final String ERROR_INSERTING_NEW_ACCT_DETAILS = "error.inserting.new.acct.details";
	public static final String DETAILS_ALREADY_EXISTS = "details.already.exists";
	public static final String ERROR_IN_CHECKING_IF_EXISTS = "error.in.checking.if.exists";
	public static final String ERROR_IN_FETCHING_AGENT_ACCT_DETAILS = "error.in.fetching.agent.acct.details";
	public static final String ERROR_DELETING_ACCT_DETAILS = "error.in.deleting.acct.details";
	public static final String ACCT_NO_NOT_BELONGS_TO_SELECTED_AGENT = "acct.no.belongs.to.selected.agent";
	public static final String ERROR_FETCHING_BOOK_DETAILS = "error.fetching.book.details";
	public static final String INVALID_BOOKNO_OR_NOT_ISSUED = "invalid.bookNo.or.not.issued";
	public static final String BOOK_DOESNOT_CONTAIN_RECEIPTNO = "book.doesnot.contain.receiptno";
	public static final String ERROR_FETCHING_RECEIPT_DETAILS = "error.fetching.receipt.details";
	public static final String RECEIPTNO_MARKED_LOST = "receiptno.marked.lost";
	public static final String ERROR_UPDATING_EXISTING_ACCT_DETAILS = "error.updating.acct.details";
	public static final String RECEIPTNO_ALREADY_ISSUED = "receiptno.already.issued";
	public static final String ERROR_IN_FETCHING_IF_INV_ISSUED = "error.in.fetch.if.inv.issued";
	public static final String INVALID_COLL_BRANCH = "invalid.coll.branch";
	public static final String ERROR_FETCHING_BRANCH_DETAILS = "error.fetching.branch.details";
	/**
	 * This is not the same key as ERROR_IN_UPDATING_PYGMYPARAMETER further down. The values differ
	 * ("error.updating.pygmy.parameter" and "error.in.updating.pygmyparameter"), so swapping one
	 * for the other changes the key a caller reports.
	 */
	public static final String ERROR_UPDATING_PYGMY_PARAMETER = "error.updating.pygmy.parameter";
	public static final String ERROR_FETCHING_EXISTING_AGENT_DETAILS = "error.fetching.existing.agent.details";
	public static final String AGENT_NOT_FOUND_IN_AGENTSMASTER = "agent.not.found.in.agentsmaster";
	public static final String AGENT_ALREADY_TERMINATED = "agent.already.terminated";
	public static final String ERROR_CHECKING_AGENT_IS_PROCESSED_OR_NOT = "error.checking.agent.processed.or.not";
	public static final String AGENT_ALREADY_EXISTS = "agent.already.exists";
	public static final String ERROR_CHECKING_AGENT_EXISTS_OR_NOT = "error.checking.agent.exixts.or.not";
	public static final String ERROR_INSERTING_NEW_AGENT = "error.inserting.new.agent";
	public static final String RECEIPT_NO_SHOULD_BE_BETWEEN = "receipt.no.should.be.between";
	public static final String RECEIPTS_NOT_ISSUED = "receipts.not.issued";
	public static final String ERROR_FETCHING_INVENTORY_DETAILS = "error.fetching.inventory.details";
	public static final String ERROR_CHECKING_AGENT_DETAILS = "error.checking.agent.details";
	public static final String AMOUNT_NOT_SAME_AS_TXN_AMT = "amount.not.same.as.txn.amt";
	public static final String ERROR_FETCHING_TXN_DETAILS = "error.fetching.txn.details";
	public static final String RECORDS_FOUND_IN_ACCT_WISE_DETAILS = "records.found.in.acct.wise.details";
	public static final String ERROR_DELETING_RECORD = "error.deleting.record";
	public static final String AGENT_EXISTS_AND_ALREADY_PROCESSED = "agent.exists.and.already.processed";
	public static final String ERROR_UPDATING_AGENTWISECOLLECTION = "error.updating.agentwisecollection";
	public static final String NEXT_INT_SHOULD_BE_GREATER_THAN_LAST_INT = "next.int.should.be.greater.than.last.int";
	public static final String ERROR_READING_DESCRIPTION = "error.reading.description";
	public static final String ERROR_IN_INSERTING_VALUES = "error.in.inserting.values";
	public static final String ERROR_IN_UPDATING_PYGMYPARAMETER = "error.in.updating.pygmyparameter";
	/**
	 * ACCT_IS_MATURED below holds a shorter, different value. The two are separate keys, not
	 * aliases of each other.
	 */
	public static final String ACCT_IS_MATURED_CANNOT_BE_TRANSACTED = "acct.is.matured.cannot.be.transacted";
	public static final String ERROR_IN_CHECKING_DUPLICATE_TXNNO = "error.in.checking.duplicate.txnno";
	public static final String DUPLICATE_TXNNO = "duplicate.txnno";
	public static final String ACCT_IS_MATURED = "acct.is.matured";
	public static final String TOTAL_COLLECTION_CANNOT_GREATER_THAN_AGENTS_COLLECTION = "total.collection.cannot.greater.than.agents.collection";
	public static final String INVENTORY_STATUS_IS_N_CANNOT_PROCEED = "inventory.status.is.n.cannot.proceed";
	/**
	 * The 10 appears only in the key text. Nothing in this class checks or enforces it.
	 */
	public static final String RECEIPTS_PER_BOOK_SHOULD_BE_IN_MULTIPLES_OF_10 = "receipts.per.book.should.be.in.multiples.of.10";
	public static final String BOOK_NO_TO_CAN_NOT_BE_LESS_THAN_BOOK_NO_FROM = "book.no.to.can.not.be.less.than.book.no.from";
	public static final String DUPLICATE_RECORDS_FOUND = "duplicate.records.found";
	public static final String NO_AGENTS_PRESENT_FOR_PROCESS = "no.agents.present.for.process";
	public static final String THIS_AGENT_CAN_NOT_BE_PROCESS_AS_COLLECTION_AMTS_ARE_NOT_SAME = "this.agent.can.not.be.process.as.collection.amts.are.not.same";
	public static final String INVALID_RECEIPT_NO = "invalid.receipt.no";
	public static final String INVALID_BOOK_NO_TO = "invalid.book.no.to";
	public static final String THIS_BOOK_IS_NOT_AVAILABLE_OR_ALREADY_ISSUED_TO_THE_AGENT = "this.book.is.not.available.or.already.issued.to.the.agent";
	public static final String THESE_RECEIPT_NOS_ARE_ALREADY_ISSUED_TO_THE_AGENT = "these.receipt.nos.are.already.issued.to.the.agent";
	public static final String COMMISSION_ALREADY_CALCULATED_FOR_THE_AGENT = "commission.already.calculated.for.the.agent";
	public static final String AGENT_COMMISSION_IS_ALREADY_APPLIED = "agent.commission.is.already.applied";
	public static final String NO_COMMISSION_IS_CALCULATED_FOR_ANY_AGENT = "no.commission.is.calculated.for.any.agent";
	public static final String RECEIPT_FROM_TO_ISSUED_TO_AGENT = "receipt.from.to.issued.to.agent";
	public static final String RECEIPT_NO_TO_CAN_NOT_BE_LESS_THAN_RECEIPT_NO_FROM = "receipt.no.to.can.not.be.less.than.receipt.no.from";
	public static final String THESE_RECEIPTS_ARE_NOT_ISSUED_TO_THE_AGENT_OR_ALREADY_MARKED_AS_LOST = "these.receipts.are.not.issued.to.the.agent.or.already.marked.as.lost";
	public static final String THESE_RECEIPT_NOS_ARE_NOT_AVAILABLE = "these.receipt.nos.are.not.available";
	public static final String THIS_BOOK_NO_IS_NOT_AVAILABLE_OR_ALREADY_MARKED_AS_LOST = "this.book.no.is.not.available.or.already.marked.as.lost";
	public static final String RECEIPT_NO_FROM_TO_MARKED_AS_LOST = "receipt.no.from.to.marked.as.lost";
	public static final String RECEIPT_TO_SHOULD_BE_LESS_THAN_OR_EQUAL_TO = "receipt.to.should.be.less.than.or.equal.to";
	public static final String ONE_OF_THE_RECEIPTS_FROM_TO_IS_PAID_OR_PENDING_FOR_AUTH = "one.of.the.receipts.from.to.is.paid.or.pending.for.auth";
	public static final String ONE_OF_THE_RECEIPT_NO_BETWEEN_ALREADY_MARKED_AS_LOST = "one.of.the.receipt.no.between.already.marked.as.lost";
	public static final String PLEASE_SELECT_DALIY_DEPOSIT_SCHEME = "please.select.daliy.deposit.scheme";
	public static final String AGENT_CODE_IS_INVALID = "agent.code.is.invalid";
	public static final String NO_DATA_PRESENT_FOR_ENTERED_MODULE_AND_AGENTCODE = "no.data.present.for.entered.module.and.agentcode";
	public static final String SCHEME_IS_DEACTIV = "scheme.is.deactiv";
	public static final String LAST_AGENT_IN_PYGMY_PARAMETER_SHOULD_DEFINED_FOR_USERS_BANK_BRANCH = "last.agent.in.pygmy.parameter.should.defined.users.bank.branch";
	public static final String DAILY_DEPOSIT_SCHEMES_NOT_ALLOWED = "daily.deposit.schemes.not.allowed";
	public static final String RECURRING_TYPE_SCHEMES_NOT_ALLOWED = "recurring.type.schemes.not.allowed";
	public static final String DEPOSIT_AMOUNT_LESS_THAN_AGENTS_MINIMUM_DEPOSIT_AMOUNT = "deposit.amount.less.than.agents.minimum.deposit.amount";
	public static final String INVALID_DEPOSIT_ACCOUNT_BRANCH = "invalid.deposit.account.branch";
	public static final String INVALID_EXISTING_ACCOUNT_BRANCH = "invalid.existing.account.branch";
	public static final String ONLY_TD_DD_TYPE_ACCOUNTS_ALLOWED_TO_BE_ENTERED_DEPOSIT_ACCOUNT = "only.td.dd.type.accounts.allowed.to.be.entered.deposit.account";
	public static final String ONLY_DD_TYPE_ACCOUNTS_ALLOWED_ENTERED_AGENT_EXISTING_ACCOUNT = "only.dd.type.accounts.allowed.entered.agent.existing.account";
	public static final String PRINCIPLE_AMOUNT_IS_LESS_THAN_SECURITY_DEPOSIT = "principle.amount.is.less.than.security.deposit";
	public static final String MINIMUM_NUMBER_OF_GUARANTOR_REQUIRED_IS = "minimum.number.of.guarantor.required.is";
	public static final String SHARE_AFM_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "share.afm.date.cannot.greater.than.current.date";
	public static final String PYGMY_ACCOUNT_BAL_ENTRY_FOR_MODULE_AND_SCHEME = "pygmy.account.bal.entry.for.module.and.scheme";
	public static final String OT_TYPE_ACCOUNT_CANNOT_BE_OPENED_MODFIY_PLEASE_USE_MASTER_MAINTENANCE = "ot.type.account.cannot.be.please.use.master.maintenance";
	public static final String ONLY_PYGMY_ACCOUNTS_ARE_ALLOWED_TO_OPEN_MODIFY_HERE = "only.pygmy.accounts.are.allowed.to.open.modify.here";
	public static final String ACCOUNT_HOLDER_CANNOT_BE_MINOR_FOR_DL = "account.holder.cannot.be.minor.for.dl";
	public static final String INTRODUCER_ACCOUNT_CANNOT_BE_OF_TYPE_OT = "introducer.account.cannot.be.of.type.ot";
	public static final String ENTER_ATLEAST_ONE_LIEN_DETAIL_FOR_ACCOUNT = "enter.atleast.one.lien.detail.for.account";
	public static final String NOMINEE_CUSTID_NOT_SAME_AS_ACCOT_HOLDER_CUSTID = "nominee.custid.not.same.as.accot.holder.custid";
	public static final String GUARDIAN_CUSTID_SHOULD_NOT_SAME_AS_ACCT_HOLDER_CUSTID = "guardian.custid.should.not.same.as.acct.holder.custid";
	public static final String JOINTHOLDER_IS_NOT_MINOR = "jointholder.is.not.minor";
	public static final String JOINTHOLDER_CUSTID_NOT_SAME_AS_ACCT_HOLDER_CUSTID = "jointholder.custid.not.same.as.acct.holder.custid";
	public static final String JOINTHOLDER_CUSTID_AND_GUARDIAN_CUSTID_CANNOT_BE_SAME = "jointholder.custid.and.guardian.custid.cannot.be.same";
	public static final String CUST_TYPE_ORG_CANNOT_BE_MARKED_AS_MINOR = "cust.type.org.cannot.be.marked.as.minor";
	public static final String ERROR_IN_TD_ACCOUNT_OPENING = "error.in.td.account.opening";
	public static final String CUST_IS_CANVASS_TYPE_PLEASE_USE_CANVASS_CUSTOMER_OPTION = "cust.is.canvass.type.please.use.canvass.customer.option";
	public static final String INTRODUCER_ACCOUNT_NOT_LIVE = "introducer.account.not.live";
	public static final String ADD_ATLEAST_ONE_JOINTHOLDER = "add.atleast.one.jointholder";
	public static final String COURT_ORDER_DATE_CANNOT_BE_GREATER_THAN_OR_EQUAL_TO_CURRENT_DAY = "court.order.date.cannot.be.greater.than.or.equal.to.current.day";	
	
	/**
	 * INVALID_KEY shares its name with ExCode.LoggerEx.INVALID_KEY but not its value
	 * ("invalid.key" and "logger.invalid.key"). If both are static-imported, using the bare name
	 * will not compile, so qualify it with its class.
	 */
	public static final String INVALID_KEY = "invalid.key";	
	public static final String DOES_NOT_EXIST = "does.not.exist";	
	public static final String NO_BOOK_IS_ISSUED_TO_THIS_AGENT = "no.book.is.issued.to.this.agent";	
	/**
	 * These two keys carry no bound of their own. Any limit being compared against is not part of
	 * the string.
	 */
	public static final String CAN_NOT_BE_LESS_THEN = "can.not.be.less.then";	
	public static final String CAN_NOT_BE_GREATER_THEN = "can.not.be.greater.then";	
	public static final String PIGMY_COLL_FOR_THIS_ACCT_IS_YET_NOT_PROCESSED = "pigmy.coll.for.this.acct.is.yet.not.processed";	
	
	

}

/**
 * Holds message keys for day-begin, day-end and calendar handling. As in the other ExCode
 * key classes, the value is the key and may differ from the name; for example, NO_CAL_FOR_PROCESS_DATE
 * holds "no.cal.for.process.dt". Values are copied into callers at compile time, so changing one
 * means recompiling every user.
 */
public static class DailyEx {

	public static final String NO_CALENDAR_FOR_NEXT_DAY = "no.calendar.for.next.day";
	public static final String DAY_BEGIN_EXECUTED = "day.begin.executed";
	public static final String DAY_END_NOT_EXECUTED = "day.end.not.executed";
	public static final String ERROR_UPD_YEAR_BEGIN_END = "error.upd.year.begin.end";
	public static final String ERROR_ENABLE_DISABLE = "error.enable.disable";
	public static final String PRE_DAY_END_FAILED = "pre.day.end.failed";
	public static final String ACCT_CONSISTENCY_FAILED = "acct.consistency.failed";
	public static final String GL_CONSISTENCY_FAILED = "gl.consistency.failed";
	public static final String FLEXI_SWEEP_IN_FAILED = "flexi.sweep.in.failed";
	public static final String FLEXI_SWEEP_OUT_FAILED = "flexi.sweep.out.failed";
	public static final String TL_DAY_END_FAILED = "tl.day.end.failed";
	public static final String CREATE_PROD_FAILED = "create.prod.failed";
	public static final String CREATE_PROD_FOR_INTEREST_FAILED = "create.prod.for.interest.failed";
	public static final String INTEREST_POSTING_FAILED = "interest.posting.failed";
	public static final String TD_DAY_END_FAILED = "td.day.end.failed";
	public static final String NO_UPD_GL = "no.upd.gl";
	public static final String INIT_DAY_END_FAILED = "init.day.end.failed";
	public static final String NO_UPD_CURR_DAY = "no.upd.curr.day";
	public static final String NO_UPD_BRANCH_NEXT_DAY = "no.upd.branch.next.day";
	public static final String NO_UPD_BR_YR_BEGIN_END_DT = "no.upd.br.yr.begin.end.dt";
	public static final String ERROR_FETCH_CALENDAR = "error.fetch.calendar";
	public static final String ENTERED_MONTH_RECORD_ALREADY_EXIST = "entered.month.record.already.exist";
	/**
	 * This is a separate key from ERROR_FETCH_CALENDAR. The two values differ only by the
	 * ".1param" suffix, so which one a caller picks matters.
	 */
	public static final String ERROR_FETCH_CALENDAR_1PARAM = "error.fetch.calendar.1param";
	public static final String APPLY_SERVICE_CHARGE_FAILED = "apply.service.charge.failed";
	public static final String NEED_DC_NETWORKED_BRANCH = "need.dc.networked.branch";
	public static final String NO_NETWORKED_BRANCHES = "no.networked.branches";
	/**
	 * The value keeps its capital letters ("no.Charge.codes.Defined"). String comparison is
	 * case-sensitive, so an all-lowercase spelling would be a different key.
	 */
	public static final String CHARGE_CODES_NOT_DEFINED_FOR_BRANCH = "no.Charge.codes.Defined";
	public static final String NO_CAL_FOR_PROCESS_DATE = "no.cal.for.process.dt";
	public static final String NO_CALS_IN_PROCESS_DATE_RANGE = "no.cal.in.process.dt.range";
	public static final String DATE_USED_NEXT_INT_APPLICATION = "dt.used.next.int.appl";
	public static final String ERROR_VALIDATING_CAL_DATE = "error.validating.cal.date";
	public static final String TRANSFER_PROFIT_LOSS_TO_HO_ALREADY_DONE = "transfer.profit.loss.already.done";
	public static final String SHOULD_HAVE_HALF_YEAR_END = "should.have.half.year.end";
	public static final String PROFIT_LOSS_MUST_LAST_TXN_YEAR = "profit.loss.must.last.txn.year";
	public static final String NO_CAL_AS_ON_DATE = "no.cal.as.on.date";
	public static final String NEXT_SCHEDULE_POSTING_DATE_IS_HOLIDAY = "next.schedule.posting.date.is.holiday";
	public static final String NEW_SCHEDULE_DATE_IS_HOLIDAY = "new.schedule.date.is.holiday";
	public static final String NO_INCONSISTENCY_FOUND = "no.inconsistency.found";
	public static final String ENTERED_CHARGE_CODE_DOES_NOT_EXISTS = "entered.charge.code.does.not.exists";
	public static final String USER_MUST_BE_DBA_SUPERDBA = "user.must.dba.superdba";
	public static final String NO_RECORD_IN_GLACCOUNTBALANCE_FOR_ENTERED_DATES = "no.record.in.glaccountbalance.for.entered.dates";
	public static final String USER_NOT_FROM_LOGIN_BANK = "user.not.from.login.bank";
	public static final String USER_NOT_FROM_LOGIN_BRANCH = "user.not.from.login.branch";
	public static final String USER_NOT_SUPERDBA = "user.not.superdba";
	/**
	 * This key and the ones after it include outcomes such as PRE_DAY_END_SUCCESSFUL and
	 * DAY_BEGIN_DONE_SUCCESSFULLY. Not every key in this class reports a failure.
	 */
	public static final String PRE_DAY_ERROR_FILE_GENERATED = "pre.day.error.file.generated";
	public static final String PRE_DAY_END_SUCCESSFUL = "pre.day.end.successful";
	public static final String DATE_MARKED_AS_HOLIDAY = "date.marked.as.holiday";
	public static final String READY_FOR_DAY_END_LOGIN_NOT_ALLOWED = "ready.for.day.end.login.not.allowed";
	public static final String LOGIN_ACCESS_DENIED_DAY_BEGIN_IS_IN_PROGRESS = "login.access.denied.day.begin.is.in.progress";
	public static final String CORE_DAY_BEGIN_ALLOWED_TO_DATA_CENTER_BRANCH = "core.day.begin.allowed.to.data.center.branch";
	public static final String FOR_CORE_DAY_BEGIN_USER_SHOULD_HAVE_DBA_SUPERDBA_RIGHTS = "for.core.day.begin.user.should.have.dba.superdba.rights";
	public static final String STILL_USER_LOGGED_IN_FOR_BRANCH = "still.user.logged.in.for.branch";
	public static final String THIS_BRANCH_NOT_READY_FOR_DAY_BEGIN = "this.branch.not.ready.for.day.begin";
	public static final String DAY_BEGIN_DONE_SUCCESSFULLY = "day.begin.done.successfully";
	public static final String DAY_BEGIN_FAIL = "day.begin.fail";
	public static final String PROFIT_LOSS_NOT_TRANSFER_TO_HO_FOR_BRANCH = "profit.loss.not.transfer.to.ho.for.branch";
	public static final String NO_BRANCHES_PENDING_FOR_DAY_BEGIN = "no.branches.pending.for.day.begin";
	public static final String PREVIOUS_DAY_AND_CURRENT_DAY_NOT_SAME = "previous.day.and.current.day.not.same";
	public static final String CORE_DAY_BEGIN_PROC_FAILED = "core.day.begin.proc.failed";
	
	

}

public static class LoanEx {


    public static final String USE_LOAN_DISBURSEMENT = "use.loan.disbursement";
    public static final String SCHEME_NOT_ALLOWED = "scheme.not.allowed";
    public static final String RECORD_NOT_FOUND = "no.record.found";
    public static final String DRWL_AMT_CANNOT_EXCEEDS_TXN_AMT = "drwl.amt.cannot.exceeds.txn.amt";
    public static final String SUBDRWL_AMT_CANNOT_EXCEEDS_DRWL_AMT = "subdrwl.amt.cannot.exceeds.drwl.amt";
    public static final String BAL_AMT_SHOULD_EQUAL_ADVICE_AMT = "bal.amt.should.equal.advice.amt";
    public static final String INTEREST_PAID_DT_CAN_NOT_NULL = "interest.paid.dt.can.not.null";
    public static final String ADVICE_AMT_NOT_GREATER_INTEREST_PAYABLE_PLUS_MATURITY_VALUE = "advice.amt.not.greater.interest.payable.plus.maturity.value";
    public static final String NO_TRANSFER_TYPE_SPECIFIED = "no.transfer.type.specified";
    public static final String UNKNOWN_TRANSFER_TYPE = "unknown.transfer.type";
    public static final String LOAN_FORM_ALREADY_SCRUTINIZED= "loan.form.already.scrutinized";
    public static final String NO_LOAN_INFO_FOR_BANK = "no.loan.info.for.bank" ;
    public static final String ENTER_CO_BORROWER_GUARANTOR_DETAILS = "enter.co.borrower.guarantor.details";
    public static final String CASE_NO_NOT_EXIST = "case.no.not.exist";
    public static final String LOAN_FORM_ALREADY_ISSUED = "loan.form.already.issued";
    public static final String NO_RECORD_FOR_CASE_NO = "no.record.found.for.case.no";
    public static final String RECORD_ALREADY_PRESENT_FOR_CASE_NO = "record.already.present.for.case.no";
    public static final String MISCODE_NOT_EXIST = "miscode.does.not.exist";
    public static final String MISSUBCODE_NOT_EXIST = "missubcode.does.not.exist";
    public static final String LOAN_CASE_FORWARDED_HO = "loan.case.already.forwarded.to.ho";
    public static final String LOAN_CASE_ALREADY_RECEIVED_HO = "loan.case.already.recived.ho";
    public static final String DOC_ALREADY_SENT_FOR_LEAGAL_ADVICE = "doc.already.sent.for.leagal.advice";
    public static final String DOC_ALREADY_RECEIVED_FROM_ADVOCATE = "doc.already.received.from.advocate";
    public static final String ENTER_VALID_LOAN_CASE_NO = "enter.valid.loan.case.no";
    public static final String NO_BORROWER_GUARANTOR_INFO_FOR_BANK = "no.borrower.guarantor.info.for.bank";
    public static final String NO_BORROWER_INFO_AVAILABLE_FOR_BANK = "no.borrower.info.available.for.bank";
    public static final String CASE_NO_ALREADY_ISSUED = "case.no.already.issued";
    public static final String NO_DOCUMENT_DETAILS_FOUND_FOR_ENTERED_CASE_NO = "no.document.details.found.for.entered.case.no";
    public static final String ONLY_DL_TL_ALLOWED = "only.dl.tl.allowed";
    public static final String ERROR_FETCHING_LAST_SERIAL_NO = "error.fetching.last.serial.no";
    public static final String ERROR_IN_FETCHING_MISSUBCODES_FOR = "error.fetching.missubcodes.for";
    public static final String ERROR_FETCHING_SUB_DRAWAL_DETAILS = "error.fetching.sub.drawal.details";
    public static final String ERROR_UPDATING_LAST_SRLNO = "error.updating.last.serial.no";
    public static final String ERROR_DELETING_DRAWALHEADER_AND_DRAWALDETAIL = "error.deleting.drawalheader.and.drawaldetail";
    public static final String ERROR_UPDATING_LAST_SUBDRAWAL_NO = "error.updating.last.subdrawal.no";
    public static final String TXN_DATE_SHOULD_BE_LESS_THAN_ACCT_OPEN_DATE = "txn.date.should.be.less.than.acct.open.date";
    public static final String ERROR_GETTING_CASE_ISN = "error.getting.case.isn";
    public static final String RECORD_EXIST_FOR_CASE_ACTIVITY = "record.exist.for.case.activity";
    public static final String ERROR_CREATING_NEW_CASE = "error.creating.new.case";
    public static final String ERROR_UPDATING_CASE = "error.updating.case";
    public static final String ERROR_GENERATING_NEW_CASE = "error.generating.new.case";
    public static final String ERROR_GETTING_LOAN_CASE_DTL = "error.getting.loan.case";
    public static final String NO_DOC_FOR_CASE = "no.doc.for.case";
    public static final String ERROR_INSERTING_INWARD_DOC = "error.insert.inward.doc";
    public static final String ERROR_UPD_BORR_CMP_DET = "error.updating.borrower.company.detail";
    public static final String ERROR_UPD_BORR_SHARE_DET = "error.updating.borrower.share.detail";
    public static final String ERROR_UPD_BORR_BUSS_DET = "error.updating.borrower.business.detail";
    public static final String ERROR_UPD_COBORRGUAR_DET = "error.updating.coborrguar.detail";
    public static final String ERROR_INST_COBORRGUAR_DET = "error.insert.coborrguar.detail";
    public static final String ERROR_GETTING_CASE_ACTIVITY = "error.fetch.case.activity";
    public static final String ERROR_GETTING_INWARD_DOC = "error.getting.inward.doc";
    public static final String ERROR_UPD_COBORRGUAR_CMP_DET = "error.updating.coborrguar.cmp.detail";
    public static final String ERROR_INST_OTHBANK_DET = "error.insert.othbank.detail";
    public static final String ERROR_GETTING_OTHBANK_CASE_DET = "error.getting.othbank.case.detail";
    public static final String ERROR_GETTING_INWARD_NO = "error.getting.inward.no";
    public static final String ERROR_UPD_LOAN_SCRUTINY = "error.updt.loan.scrutiny";
    public static final String ERROR_GET_LOAN_SCRUTINY = "error.get.loan.scrutiny";
    public static final String ERROR_GEN_NEW_CASE_ISN = "error.generating.new.case.isn";
    public static final String ERROR_CHECK_CASE_STATUS = "error.check.case.status";
    public static final String ERROR_CHECK_LOAN_FORM_STATUS = "error.check.loan.form.status";
    public static final String ERROR_CHECK_INWARD_DOC = "error.check.inward.doc";
    public static final String ERROR_CHECK_DOC_STATUS = "error.check.doc.status";
    public static final String ERROR_GETTING_SRL_NO = "error.getting.srl.no";
    public static final String ERROR_INST_CASE_REG = "error.inst.case.reg";
    public static final String ERROR_UPD_CASE_REG = "error.upd.case.inward.doc";
    public static final String PLEASE_ENTER = "please.enter";
    public static final String ERROR_WHILE_CHECKING_AMOUNT_EXCEEDS = "error.while.checking.amount.exceeds";
    public static final String INVALID_ACTIVITY_CODE = "invalid.activity.code";
    public static final String INVALID_CROP_CODE = "invalid.crop.code";
    public static final String INVALID_RELIGION_CODE = "invalid.religion.code";
    public static final String INVALID_PURPOSE_CODE = "invalid.purpose.code";
    public static final String ERROR_CKECKING_LOOKUPIDENTITY = "error.checking.lookupidentity";
    public static final String LOOKUPIDENTITY_NOT_FOUND = "lookupidentity.not.found";
    public static final String ERROR_FETCHING_CROPCODE = "error.fetching.crop.code";
    public static final String ONLY_TL_TYPE_ALLOWED = "only.tl.type.allowed";
    public static final String ERROR_UPDATING_PENDING_INT = "error.updating.pending.int";
    public static final String ADVOCATE_NAME_NOT_FOUND = "advocate.not.found";
    public static final String TL_DISBURSEMENT_NOT_ALLOW_TO_INTEREST_SCHEMETYPE = "tl.dusbursement.not.allow.to.interest.schemetype";
    public static final String ACCT_IS_PENDING_FOR_AUTHORISE_FOR_CHANGEINLIMIT = "acct.is.pending.for.authorise.for.changeinlimit";
    public static final String NO_LIMIT_ENTRY_FOR_AUTHORISATION = "no.limit.entry.for.authorisation";
    public static final String ACCT_LIMIT_NOT_CHANGED_OR_ALREADY_AUTHORISED = "acct.limit.not.changed.or.already.authorised";
    public static final String CHANGEINLIMIT_ENTRY_ALREADY_DONE_FOR_THIS_DAY = "changeinlimit.entry.already.done.for.this.day";
    public static final String EVERY_MEMBER_HAVE_AMT = "every.member.have.amt";
    public static final String SANCTION_AMT_DOESNOT_MATCH = "sanction.amt.doesnot.match";
    public static final String INVALID_SOCIETY_CODE = "invalid.society.code";
    public static final String INVALID_CATEGORY_CODE = "invalid.category.code";
    public static final String INVALID_LAND_TYPE = "invalid.land.type";
    public static final String CANNOT_DEL_RECORD = "cannot.del.record";
    public static final String LOAN_NOT_SANCTIONED = "loan.not.sanctioned";
    public static final String LOAN_APP_SANCTIONED = "loan.app.sanctioned";
    public static final String LOAN_APP_REJECTED = "loan.app.rejected";
    public static final String INSP_AMT_NOT_GREATER_THAN_LOAN_APP_AMT = "insp.amt.not.greater.than.loan.app.amt";
    public static final String MEMBER_ALREADY_PRESENT = "member.already.present";
    public static final String NO_LOAN_DETAILS_AVAILABLE = "no.loan.details.available";
    public static final String NO_PENDING_INTEREST_ACCT = "no.pending.interest.acct";
    public static final String TXN_AMT_LESS_THAN_PENDING_AMT = "txn.amt.less.than.pending.amt";
    public static final String ONLY_OT_TYPE_ALLOWED = "only.ot.type.allowed";
    public static final String LOAN_APP_AMT_EQUAL_TO_MEMBER_LOAN_APP_AMT = "loan.app.amt.equal.to.member.loan.app.amt";
    public static final String ACCT_IS_NOT_OF_CUSTOMER = "acct.is.not.of.customer";
    public static final String ADVOCATE_NO_NOT_FOUND = "advocate.no.not.found";
    public static final String ORDER_OF_ENTRY_ALREADY_PRESENT_FOR_MEMBER_TYPE = "order.of.entry.already.present.for.member.type";
    public static final String NPA_RECORDS_NOT_PRESENT = "npa.records.not.present";
    public static final String INVALID_BOOTH_CODE = "invalid.booth.code";
    public static final String DEBIT_ACCT_SHOULD_NOT_BE_SAME_AS_CREDIT_ACCT = "debit.acct.should.not.be.same.as.credit.acct";
    public static final String TL_DISBURSEMENT_ENTERED_OR_AUTHRISED_IT_CAN_NOT_DELETE_MODIFY = "tl.disbursement.entered.or.authorised.it.can.not.delete.modify";
    public static final String NO_DISTINCT_TYPE_OF_SECURITY_AVAILABLE = "no.distinct.type.of.security.available";
    public static final String TYPE_OF_SECURITY_ALREADY_PRESENT = "type.of.security.already.present";
    public static final String INTEREST_POSTED_DATE_GREATER_THAN_CURRENT_DATE = "interest.posted.date.greater.than.current.date";
    public static final String RECORD_PRESENT_FOR_GIVEN_ACCOUNT = "record.present.given.for.account";
    public static final String MULTIPLE_RECORDS_FOUND_NOT_ALLOWED_TO_DELETE = "multiple.records.found.not.allowed.to.delete";
    public static final String RECORD_EXISTS_IN_CAN_NOT_DELETE = "record.exists.in.can.not.delete";
    public static final String TYPE_OF_SECURITY_DOES_NOT_EXITS_IN = "type.of.security.does.not.exits.in";
    public static final String SECURITY_CODE_DOES_NOT_EXITS_IN = "security.code.does.not.exits.in";
    public static final String LAST_RECORD_IF_YOU_DELETE_IT_SECURITY_CODE_WILL_BE_DELETED = "this.is.the.last.record.if.you.delete.it.security.code.will.be.deleted";
    public static final String NO_SUIT_FILED_DETAILS_FOR_THIS_ACCT = "no.suit.filed.details.for.this.acct";
    public static final String NO_RECORD_FOUND_IN_TABLE = "no.record.found.in.table";
    public static final String NO_DOCUMENTS_FOR_THIS_SCHEME = "no.documents.for.this.scheme";
    public static final String NO_DOCUMENTS_FOR_THIS_ACCOUNT = "no.documents.for.this.account";
    public static final String RECEIVED_DATE_CANNOT_BE_LESS_THAN_ACCOUNT_OPEN_DATE = "received.date.cannot.be.less.than.account.open.date";
    public static final String EXPIRY_DATE_CANNOT_BE_LESS_THAN_ACCOUNT_OPEN_DATE = "expiry.date.cannot.be.less.than.account.open.date";
    public static final String RECEIVED_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "received.date.cannot.be.greater.than.current.date";
    public static final String DOCUMENT_DATE_CANNOT_BE_GREATER_THAN_RECEIVED_DATE = "document.date.cannot.be.greater.than.received.date";
    public static final String EXPIRY_DATE_CANNOT_BE_LESS_THAN_DOCUMENT_DATE_OR_RECEIVED_DATE = "expiry.date.cannot.be.less.than.document.date.or.received.date";
    public static final String EFFECTIVE_DATE_MUST_BE_LESS_THAN_CURRENT_DATE = "effective.date.must.be.less.than.current.date";
    public static final String EFFECTIVE_DATE_MUST_BE_GREATER_THAN_DISBURSEMENT_DATE = "effective.date.must.be.greater.than.disbursement.date";
    public static final String SUBSIDY_AMOUNT_MUST_BE_LESS_THAN_LIMIT_SANCTIONED = "subsidy.amount.must.be.less.than.limit.sanctioned";
    public static final String NEW_SUBSIDY_AMOUNT_MUST_BE_GREATER_THAN_OLD_AMOUNT = "new.subsidy.amount.must.be.greater.than.old.amount";
    public static final String SUBSIDY_IS_NOT_APPLICABLE_FOR_ENTERED_ACCOUNT_NUMBER = "subsidy.is.not.applicable.for.entered.account.number";
    public static final String NO_VALUES_FOUND = "no.values.found";
    public static final String INVALID_NOTICE_CODE = "invalid.notice.code";
    public static final String NOT_MASTER_BRANCH_FOR_CUSTOMER = "branch.is.not.a.master.branch.for.the.customer";
    public static final String NO_SECURITY_CODE_AVAILABLE = "no.security.code.available";
    public static final String INSPECTION_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "inspection.date.cannot.be.greater.than.current.date";
    public static final String DUPLICATE_RECORD_NOT_ALLOWED = "duplicate.record.not.allowed";
    public static final String PLEASE_ENTER_CUSTOMER_ID = "please.enter.customer.id";
    public static final String ENTERED_BOOTH_COLLECTION_ALREADY_EXIST = "entered.booth.collection.already.exist";
    public static final String ONLY_REBATE_APPLICABLE_SCHEME_ALLOWED = "only.rebate.applicable.scheme.allowed";
    public static final String LAST_RECORD_IF_YOU_DELETE_IT_MIS_CODE_WILL_BE_DELETED = "this.is.the.last.record.if.you.delete.it.mis.code.will.be.deleted";
    public static final String MIS_CODE_NOT_AVAILABLE = "mis.code.not.available";
    public static final String OIR_INTEREST_POSTING_FAILED = "oir.interest.posting.failed";
    public static final String CUST_IS_NOT_FROM_LOGIN_BRANCH = "cust.is.not.from.login.branch";
    public static final String RESCHEDULING_NOT_POSSIBLE_PLAIN_SCHEME = "rescheduling.not.possible.plain.scheme";
    public static final String ONLY_TL_MODULES_IS_ALLOWED = "only.tl.modules.is.allowed";
    public static final String SCHEME_DEFAULT_INT_RATE_NOT_FOUND_CURR_DATE = "scheme.default.int.rate.not.found.curr.date";
    public static final String SCHEME_DEFAULT_INT_RATE_IS_APPLICABLE_FOR_ACCT = "scheme.default.int.rate.is.applicable.for.acct";
    public static final String NEW_PERIOD_SHOULD_NOT_BE_LESS_THAN_CURRENT_PERIOD = "new.period.should.not.be.less.than.current.period";
    public static final String LOAN_IS_ALREADY_RESCHEDULED_ON = "loan.is.already.rescheduled.on";
    public static final String INTEREST_RATE_WILL_CHANGE_FOR_ALL_ACCT = "interest.rate.will.change.for.all.acct";
    public static final String EXPIRY_DATE_CANNOT_BE_LESS_THAN_OR_EQUAL_TO_CURRENT_DATE = "expiry.date.cannot.be.less.than.or.equal.to.current.date";
    public static final String RESCH_FOR_SCHEME_IS_POSSIBLE_ONLY_FOR_R_METHOD = "resch.for.scheme.is.possible.only.for.r.method";
    public static final String RESCH_FOR_ACCT_IS_POSSIBLE_ONLY_FOR_R_AND_P_METHODS = "resch.for.acct.is.possible.only.for.r.and.p.methods";
    public static final String PERIOD_IS_ALREADY_OVER = "period.is.already.over";
    public static final String ACCT_CAN_NOT_BE_RESCHEDULE = "acct.can.not.be.reschedule" ;
    public static final String PENAL_INT_IS_NOT_APPLICABLE_FOR_THIS_ACCT = "penal.int.is.not.applicable.for.this.acct" ;
    public static final String TXN_IS_ALREADY_PENDING_FOR_AUTHORIZATION = "txn.is.already.pending.for.authorization" ;
    public static final String REFUND_AMT_CAN_NOT_GREATER_THAN_DISBURSMENT_AMT = "refund.amt.can.not.greater.than.disbursment.amt" ;
    public static final String PRODUCT_INFO_NOT_AVAILABLE_FOR_MODULE_SCHEME = "product.info.not.available.for.module.scheme";
    public static final String NO_PENAL_INTREST_FOR_THIS_ACCOUNT = "no.penal.intrest.for.this.account";
    public static final String ONLY_DD_DL_OT_MODULES_ARE_ALLOWED = "only.dd.dl.ot.modules.are.allowed";
    public static final String RETURN_AMT_EXCEEDS_OUTSTANDING_AMT = "return.amt.exceeds.outstanding.amt";
    public static final String AMT_SHOULD_NOT_BE_GREATER_THAN_REFUND_AMT = "amt.should.not.be.greater.than.refund.amt";
    public static final String ENTERED_ACCOUNT_ALREADY_EXIST = "entered.account.already.exist";
    public static final String DISBURSEMENT_AMT_CAN_NOT_BE_LESS_THAN_ZERO = "disbursement.amt.can.not.be.less.than.zero";
    public static final String PASS_VOUCHER_IS_NOT_ALLOWED = "pass.voucher.is.not.allowed";
    public static final String PREMIUM_AMOUNT_CAN_NOT_GREATER_THAN_INSURANCE_AMOUNT = "premium.amt.can.not.greater.than.insurance.amt";
    public static final String EXPIRY_DATE_CAN_NOT_BE_LESS_THAN_CURRENT_DATE = "expiry.date.can.not.less.tha.current.date";
    public static final String EXPIRY_DATE_CAN_NOT_BE_LESS_THAN_OR_EQUAL_TO_POLICY_DATE = "expiry.date.can.not.less.than.or.equal.to.policy.date";
    public static final String POLICY_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE = "policy.date.can.not.greater.than.current.date";
    public static final String INVALID_INSURANCE_COMPANY_CODE = "invalid.insurance.company.code";
    public static final String DOCEFFECTIVEFROM_DATE_SHOULD_NOT_BE_LESS_THAN_FIRST_DAY_OF_THE_LAST_MONTH = "doceffectivefrom.date.should.not.be.less.than.1st.day.of.the.last.month";
    public static final String DOCEFFECTIVETO_DATE_SHOULD_NOT_BE_GREATER_THAN_LAST_DAY_OF_THE_LAST_MONTH = "doceffectiveto.date.should.not.be.greater.than.last.day.of.last.month";
    public static final String DOCEFFECTIVEFROM_DATE_CANNOT_BE_GRATER_THAN_VALID_TILL_DATE = "doceffectivefrom.date.cannot.be.grater.than.valid.till.date";
    public static final String SECURITY_CODE_NOT_AVAILABLE_FOR_MODULE_SCHEME = "security.code.not.available.for.module.scheme";
    public static final String INVALID_LOAN_APPLICATION_NO = "invalid.loan.application.no";
    public static final String PLEASE_SELECT_RECORD_TO_VIEW_MEMBER_DETAILS = "please.select.record.to.view.member.details";
    public static final String SANCTION_AMT_CANNOT_BE_GREATER_THAN_LOAN_APPLICATION_AMT = "sanction.amt.cannot.be.greater.than.loan.application.amt";
    public static final String RECOMMENDATION_AMT_CANNOT_BE_GREATER_THAN_LOAN_APPLICATION_AMT = "recommendation.amt.cannot.be.greater.than.loan.application.amt";
    public static final String TOTAL_RECOMMENDATION_AMT_OF_MEMBERS_SHOULD_BE_EQUAL_TO_RECOMMENDATION_AMT_OF_SOCIETY = "total.recommendation.amt.of.members.should.be.equal.to.recommendation.amt.of.society";
    public static final String TOTAL_SANCTION_AMT_OF_MEMBERS_SHOULD_BE_EQUAL_TO_SANCTION_AMT_OF_SOCIETY = "total.sanction.amt.of.members.should.be.equal.to.sanction.amt.of.society";
    public static final String NO_AGRI_LOAN_LAND_DETAILS_AVAILABLE = "no.agri.loan.land.details.available";
    public static final String LOAN_RECOMMENDATION_ENTRY_DONE_SUCCESSFULLY = "loan.recommendation.entry.done.successfully";
    public static final String LOAN_SANCTION_ENTRY_DONE_SUCCESSFULLY = "loan.sanction.entry.done.successfully";
    public static final String SHOULD_BE_EQUAL_TO = "should.be.equal.to";
    public static final String LOAN_APPLICATION_AMT_SHOULD_NOT_BE_GREATER_THAN_TOTAL_LOAN_AMT_OF_HEADER = "loan.application.amt.should.not.be.greater.than.total.loan.amt.of.header";
    public static final String LOAN_APP_DT_CAN_NOT_BE_GREATER_THAN_CURRENT_DT = "loan.app.dt.can.not.be.greater.than.current.dt";
    public static final String SHARE_RETENTION_AMT_CAN_NOT_BE_GREATER_THAN_LOAN_APP_AMT = "share.retention.amt.can.not.be.greater.than.loan.app.amt";
    public static final String NO_OF_MEM_CAN_NOT_GREATER_THAN_TOTAL_MEM_OF_PACSMEM_MASTER = "no.of.mem.can.not.greater.than.total.mem.of.pacsmem.master";
    public static final String LAND_DECLARATION_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE = "land.declaration.date.can.not.be.greater.than.current.date";
    public static final String RTC_SUBMITTED_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE = "rtc.submitted.date.can.not.be.greater.than.current.date";
    public static final String PROMISSORY_SUBMITTED_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE = "promissory.submitted.date.can.not.be.greater.than.current.date";
    public static final String ALREADY_LOAN_DEMAND_INSPECTION_AUTHORIZATION_IS_DONE = "already.loan.demand.inspection.authorization.is.done";
    public static final String SEASON_SHOULD_BE_OF_CURRENT_YEAR_DATE_ONLY = "season.should.be.of.current.year.date.only";
    public static final String INVALID_FACTORY_CODE = "invalid.factory.code";
    public static final String INVALID_GODOWN_NO_FOR_FCACTORY_CODE = "invalid.godown.no.for.factory.code";
    public static final String INVALID_PRODUCT_CODE_FOR_FCACTORY_CODE = "invalid.product.code.for.factory.code";
    public static final String INVALID_SEASON_FOR_FCACTORY_CODE = "invalid.season.for.factory.code";
    public static final String FREE_BAGS_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_NO_OF_BAGS = "free.bags.should.be.less.than.or.equal.to.no.of.bags";
    public static final String LEVY_BAGS_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_NO_OF_BAGS = "levy.bags.should.be.less.than.or.equal.to.no.of.bags";
    public static final String SUM_OF_FREE_BAGS_AND_LEVY_BAGS_SHOULD_BE_EQUAL_TO_NO_OF_BAGS = "sum.of.free.bags.and.levy.bags.should.be.equal.to.no.of.bags";
    public static final String BATCH_IS_NOT_REFUND_UNUSED_AMOUNT_BATCH = "batch.is.not.refund.unused.amount.batch";
    public static final String ERROR_FETCH_DEBIT_CREDIT_AMT = "error.fetch.debit.credit.amt";
    public static final String INSPECTION_DATE_CAN_NOT_BE_LESS_THAN_ACCOUNT_OPEN_DATE = "inspection.date.can.not.be.less.than.account.open.date";
    public static final String INSTRUMENT_ALREADY_MARKED_AS_STOP_PAYMENT = "instrument.already.marked.as.stop.payment";
    public static final String SEASON_CROP_LINK_WITH_END_DATE_GREATER_THAN_CURR_DATE_NOT_AVAIL_IN_SEASON_CROP_DETAIL = "season.crop.link.with.end.date.greater.than.curr.date.not.avail.in.season.crop.detail";
    public static final String INVALID_SEASON_CODE = "invalid.season.code";
    public static final String SCHEME_SHOULD_HAVE_AGRI_FLAG_AND_CROP_LOAN_AS = "scheme.should.have.agri.flag.and.crop.loan.as";
    public static final String RECOVERY_METHOD_AND_ADJUST_ORDER_SHOULD_BE_AS = "recovery.method.and.adjust.order.should.be.as";
    public static final String MODIFICATION_NOT_ALLOWED_FOR_THIS_APPLICATION = "modification.not.allowed.for.this.application";
    public static final String DISBURSEMENT_ALLOWED_ONLY_FOR_AGRI_CROP_LOAN_SCHEMES = "disb.allowed.only.for.agri.crop.loan.schemes";
    public static final String KCC_LOAN_DISBURSEMENT_NOT_ALLOWED_FROM_THIS_OPTION = "kcc.loan.disb.not.allowed.from.option";
    public static final String DISBURSAL_IS_BEING_DONE_AFTER_GRACE_PERIOD = "disbursal.is.being.done.after.grace.period";
    public static final String MODIFY_MEMBERS_CROP_LOAN_DETAILS_AS_CROP_LOAN_IS_YES = "modify.members.crop.loan.details.as.crop.loan.is.yes";
    public static final String MODIFY_MEMBERS_ACTIVITY_CODE_DETAILS_AS_CROP_LOAN_IS_NO = "modify.members.activity.code.details.as.crop.loan.is.no";
    public static final String PAYMENT_MODE_OTHER_THAN_CASH_OR_TRANSFER = "payment.mode.other.than.cash.or.transfer";
    public static final String NO_TRANSFER_BATCH_EXIST_FOR_TL_ACCOUNT = "no.transfer.batch.exist.for.tl.acct";
    public static final String NO_CASH_BATCH_EXIST_FOR_TL_ACCOUNT = "no.cash.batch.exist.for.tl.acct";
    public static final String NO_DISBURSEMENT_IS_PENDING_FOR_TL_ACCOUNT = "no.disbursement.is.pending.for.tl.account";
    public static final String SANCTION_DATE_CANNOT_BE_LESS_THAN_OR_EQUAL_TO_ACCOUNT_OPEN_DATE = "sanction.date.cannot.be.less.than.or.equal.to.account.open.date";
    public static final String EFFECTIVE_DATE_FROM_CANNOT_BE_LESS_THAN_SANCTION_DATE = "effective.date.from.cannot.be.less.than.sanction.date";
    public static final String EFFECTIVE_DATE_FROM_CANNOT_BE_GREATER_THAN_EFFECTIVE_DATE_TO = "effective.date.from.cannot.be.greater.than.effective.date.to";
    public static final String ADHOC_LIMIT_ALREADY_EXIST_FROM_TO = "adhoc.limit.already.exist.from.to";
    public static final String ACCOUNT_LIMIT_ALREADY_EXIST_FROM_TO = "account.limit.already.exist.from.to";
    public static final String DATE_ALREADY_EXISTS_IN_PREVIOUSLY_DEFINED_LIMITS = "date.already.exists.in.previously.defined.limits";
    public static final String ONLY_DD_DL_ALLOWED = "only.dd.dl.modules.are.allowed";
    public static final String TOD_IS_ALLOWED_FOR_THIS_SCHEME = "tod.is.allowed.for.this.scheme";
    public static final String MULTIPLE_LIMIT_NOT_ALLOWED_FOR_THIS_SCHEME = "multiple.limit.not.for.this.scheme";
    public static final String NO_LIMITS_TO_CANCEL = "no.limits.to.cancel";
    public static final String ACCT_NOT_MARKED_NPA_OR_PENDING_AUTH = "acct.not.marked.npa.or.pending.auth";
    public static final String ACCT_ALREADY_SUIT_FILED = "acct.already.suit.filed";
    public static final String ADHOC_LIMIT_NOT_SANCTION_ACCT_OR_ENTRY_MAY_BE_AUTHORIZED = "adhoc.limit.not.sanction.for.acct.or.entry.may.be.auth";
    public static final String ACCOUNT_LIMIT_NOT_SANCTION_ACCT_OR_ENTRY_MAY_BE_AUTHORIZED = "account.limit.not.sanction.for.acct.or.entry.may.be.auth";
    public static final String SUIT_DATE_SHOULD_BE_LESS_THAN_CURRENT_DATE = "suit.date.should.be.less.than.current.date";
    public static final String SUIT_DATE_SHOULD_BE_GREATER_THAN_ACCT_OPEN_DATE = "suit.date.should.be.greater.than.acct.open.date";
    public static final String HEAR_DATE_SHOULD_BE_GREATER_THAN_CURRENT_DATE = "hear.date.should.be.greater.than.current.date";
    public static final String HEAR_DATE_SHOULD_BE_GREATER_THAN_SUIT_DATE = "hear.date.should.be.greater.than.suit.date";
    public static final String INVALID_BANK_LAWYER_CODE_FOR = "invalid.bank.lawyer.code.for";
    public static final String TOTAL_DISBURSEMENT_AMOUNT_EXCEEDS_SANCTIONED_LIMIT = "total.disbursement.amount.exceeds.sanctioned.limit";
    public static final String DISBURSEMENT_DATE_CAN_NOT_BE_LESS_THAN_CURRENT_DATE = "disbursement.date.can.not.be.less.than.current.date";
    public static final String DISBURSMENT_DATE_CANNOT_BE_GREATER_THAN_OR_EQUAL_TO_REVIEW_DATE = "disbursment.date.cannot.be.greater.than.or.equal.to.review.date";
    public static final String LEGAL_SCHEME_NOT_DEFINED = "legal.scheme.not.defined";
    public static final String SUIT_DATE_SHOULD_BE_GREATER_THAN_NPA_SINCE_DATE = "suit.date.greater.than.npa.date";
    public static final String CREDIT_IS_ALLOWED_FOR_ONLY_DEMAND_DEPOSIT_OR_DEMAND_LOAN_TYPE_OF_ACCOUNT = "credit.is.allowed.for.only.demand.deposit.or.demand.loan.type.of.account";
    public static final String MARGIN_ACCT_CUST_NOT_SAME_LOAN_ACCT_CUST = "margin.acct.cust.not.same.loan.acct.cust";
    public static final String CANNOT_ALLOW_ADHOC_LIMIT_TO_ACCT = "mis.tod.not.applicable.not.allowed.to.issue.adhoc.limit";
    public static final String THE_RECORD_ALREADY_EXISTS_FOR_GIVEN_DATE = "the.record.already.exists.for.given.date";
    public static final String INVALID_NABARD_CODE = "invalid.nabard.code";
    public static final String FIRST_DUE_DATE_CAN_NOT_BE_GREATER_THAN_CURRENT_DATE_AND_DRAWAL_PERIOD = "first.due.date.can.not.be.greater.than.current.date.and.drawal.period";
    public static final String TOTAL_INSTALLMENT_AMT_SHOULD_EQUAL_TO_DRAWL_AMT = "total.installment.amt.should.equal.to.drawl.amt";
    public static final String INST_DATE_SHOULD_GT_CURRENT_DATE_AND_LS_DRAWL_DUE_DATE = "inst.date.should.gt.current.date.and.ls.drawl.due.date";
    public static final String MONTH_AND_YEAR_OF_PAYBYDATE_SHOULD_BE_SAME_AS_CALCULATED = "month.and.year.of.paybydate.should.be.same.as.calculated";
    public static final String LOAN_ACCT_NOT_OF_SOCIETY_CUST = "loan.acct.not.of.society.cust";
    public static final String NABARD_ACCT_NOT_OF_SOCIETY_CUST = "nabard.acct.not.of.society.cust";
    public static final String VALID_TILL_DATE_SHOULD_BE_GREATER_THAN_OR_EQUAL_TO_CURRENT_DATE = "valid.till.date.should.be.greater.than.or.equal.to.current.date";
    public static final String CHARGE_AMOUNT_SHOULD_BE_BETWEEN = "charge.amount.should.be.between";
    public static final String ACCT_DUE_DATE_OVER = "acct.due.date.is.over.plz.renew.acct";
    public static final String MODIFY_DELETE_NOT_ALLOWED_ON_BACKDATED_TXNS = "modify.delete.not.allowed.on.backdated.txn";
    public static final String DOCEFFECTIVEFROM_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "doc.effective.from.date.cannot.be.greater.than.current.date";
    public static final String VALID_TILL_DATE_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_REVIEW_DATE = "valid.till.date.should.less.equal.review.date";
    public static final String DISBURSEMENT_IS_NOT_DONE_FOR_THIS_TL_ACCOUNT = "disbursement.is.not.done.for.this.tl.account";
    public static final String INVALID_CASTE_CODE = "invalid.caste.code";
    public static final String AS_AND_WHEN_NOT_SET_TO_N_NOT_ALLOWED_FOR_INTEREST_POSTING = "as.and.when.not.set.to.n.not.allowed.for.interest.posting";
    public static final String FIRST_INST_DATE_SHOULD_BE_WITHIN_ONE_FREQUENCY_PERIOD_AFTER_ACCT_OPEN_RENEWAL_DATE = "first.inst.date.should.be.within.one.frequency.period.after.acct.open.renewal.date";
    public static final String INSTL_AMT_SHOULD_NOT_BE_GREATER_THAN_DRAWING_POWER = "instl.amt.should.not.be.greater.than.drawing.power";
    public static final String INSTL_DATE_SHOULD_BE_GREATER_THAN_PREV_INSTL_DATE = "instl.date.should.be.greater.than.prev.instl.date";
    public static final String INSTL_DATE_SHOULD_NOT_BE_GREATER_THAN_REVIEW_DATE = "instl.date.should.not.be.greater.than.review.date";
    public static final String INSTL_DATE_SHOULD_NOT_BE_LESS_THAN_CURRENT_DATE = "instl.date.should.not.be.less.than.current.date";
    public static final String INSTL_AMT_SHOULD_BE_EQUAL_TO_LIMIT_SANCTIONED = "instl.amt.should.be.equal.to.limit.sanctioned";
    public static final String REVIEW_DATE_SHOULD_BE_GREATER_THEN_CURRENT_DATE = "review.date.should.be.greater.than.current.date";
    public static final String INSTL_DATE_SHOULD_BE_WITHIN_ENTERED_FREQUENCY_PERIOD = "instl.date.should.be.within.entered.frequency.period";
    public static final String INSTALLMENT_AMOUNT_IS_NOT_ALLOWED_TO_EDIT_FOR_ENTERED_SCHEME = "installment.amount.is.not.allowed.to.edit.for.entered.scheme";
    public static final String DRAWING_POWER_SAME_AS_LIMIT_SANCTIONED = "drawing.power.same.as.limit.sanctioned";
    public static final String REPAYMENT_SCHEDULE_NOT_ALLOWED_FOR_AUTO_DP_SCHEME = "repayment.schedule.is.not.allowed.for.auto.dp.scheme";
    public static final String ACCOUNT_IS_IN_CREDIT = "account.is.in.credit";
    public static final String NO_PERMISSION_TO_AUTHORIZE_THIS_ENTRY = "no.permission.to.authorize.this.entry";
    public static final String NO_RECORD_FOUND_IN_TABLE_FOR_ENTERED = "no.record.found.in.table.for.entered";
    public static final String SEASON_EXPIRY_DATE_NOT_AVAILABLE = "season.expiry.date.not.available";
    public static final String THE_SEASON_EXPIRED_FOR_THIS_AGRICULATURAL_LOAN = "season.expired.for.this.agriculatural.loan";
    public static final String THE_SEASON_IS_NOT_AVAILABLE = "season.is.not.available";
    public static final String NO_SUFFICIENT_SHARE_AMOUNT_WITH_THE_CUSTOMER = "no.sufficient.share.amount.with.the.customer";
    public static final String PLEASE_INSERT_VALID_INTEREST_CODE = "please.insert.valide.interest.code";
    public static final String INTEREST_RATE_NOT_AVAILABLE = "interest.rate.not.available";
    public static final String INTEREST_RATE_GOES_NEGATIVE = "interest.rate.goes.negative";
    public static final String INTEREST_RATE_SHOULD_BE_LESS_THAN_OR_EQUAL_TO_100 = "interest.rate.should.be.less.than.or.equal.to.100";
    public static final String EFFECTIVE_DATE_SHOULD_BE_GREATER_THAN_LAST_INTEREST_APPLIED_DATE_OF_THE_SELECTED_MODULE_SCHEME_AND_INTEREST_CODE_IN_SELECTED_BRANCHES = "effective.date.should.be.greater.than.last.interest.applied.date.of.selected.module.scheme.and.interest.code.in.selected.branches";
    public static final String NO_RECORDS_FOUND_FOR_ENTERED_ACCOUNT = "no.records.found.for.entered.account";
    public static final String ONLY_DL_TL_DD_ALLOWED = "only.dl.tl.dd.allowed";
    public static final String AMOUNT_IS_NOT_WITHIN_PERMISIBLE_LIMIT = "amount.is.not.within.permisible.limit";
    public static final String ACCOUNT_LIMIT_IS_CHANGED_BUT_NOT_AUTHORISED = "account.limit.is.changed.but.not.authorised";
    public static final String NOT_ALLOWED_FOR_THE_LOAN_AGAINST_DEPOSIT_SCHEMES = "not.allowes.for.loan.against.deposit.schemes";
    public static final String ACCOUNT_IS_MARKED_NPA_BUT_NOT_AUTHORISED = "account.is.marked.npa.but.not.authorised";
    public static final String SETTLEMENT_AMOUNT_CAN_NOT_GREATER_THAN_RECEIVABLE_AMOUNT = "settlement.amount.can.not.greater.than.receivable.amount";
    public static final String NO_MEMO_PRESENT_FOR_ENTERED_ACCOUNT = "no.memo.present.for.entered.account";
    public static final String CAN_NOT_PERFORM_THIS_OPERATION_FROM_THIS_BRANCH  = "cannot.perform.this.operation.from.this.branch";
    public static final String SECURITY_INFORMATION_NOT_PRESENT_FOR_ENTERED_CUSTOMER_PLEASE_USE_MANUAL_OPTION = "security.information.not.present.for.entered.customer.please.use.manual.option";
    public static final String SECURIITY_DETAILS_ALREADY_SUBMITTED_FOR_ENTERED_SECURITY_CODE_PLEASE_USE_MODIFY_OPTION = "security.details.already.submitted.for.entered.security.code.please.use.modify.option";
    public static final String INCORRECT_SUBMISSION_DATE = "incorrect.submission.date";
    public static final String INCORRECT_EFFECTIVE_DATE_TO = "incorrect.effective.date.to";
    public static final String EFFECTIVEDATEFROM_SHOULD_BE_LESS_THAN_EFFECTIVEDATETO = "effectiveDateFrom.should.be.less.than.effectiveDateTo";
    public static final String SUBMISSION_DATE_CANNOT_GREATER_THAN_CURRENT_DATE = "submission.date.cannot.be.greater.than.current.date";
    public static final String DOCUMENT_SUBMISSION_DATE_CANNOT_BE_GREATER_THAN_EFFECTIVEFROM_DATE = "document.submission.date.cannot.be.greater.than.effectivefrom.date";
    public static final String CANNOT_BE_ZERO_OR_NEGATIVE = "cannot.be.zero.or.negative";
    public static final String SHOULD_BE_NUMBER = "should.be.number";
    public static final String TOTAL_LIMIT_AMOUNT_EXCEEDS_TOTAL_LIMIT_SANCTIONED = "total.limit.amount.exceeds.total.limit.sanctioned";
    public static final String SUB_LIMIT_CAP_CANNOT_BE_GREATER_THAN_LIMIT_AMOUNT = "sub.limit.cap.cannot.be.greater.than.limit.amount";
    public static final String SUB_LIMIT_AMOUNT_CANNOT_BE_GREATER_THAN_SUB_LIMIT_CAP = "sub.limit.amount.cannot.be.greater.than.sub.limit.cap";
    public static final String TOTAL_SUB_LIMIT_AMOUNT_EXCEEDS_TOTAL_LIMIT_AMOUNT = "total.sub.limit.amount.exceeds.total.limit.amount";
    public static final String TOTAL_SUB_LIMIT_AMOUNT_EXCEEDS_TO1TAL_LIMIT_AMOUNT = "allocation.percentage.cannot.be.greater.than.100.%";
    public static final String EXCHANGE_RATE_MUST_BE_1_00_FOR_BASE_CURENCY = "exchange.rate.must.be.1.00.for.base.curency";
    public static final String TOTAL_CURRENCYWISE_SUB_LIMIT_AMOUNT_EXCEEDS_SUB_LIMIT_AMOUNT = "total.currencywise.sub.limit.amount.exceeds.sub.limit.amount";
    public static final String NO_VALID_ACCOUNTS_FOUND_FOR_DP_TRANSFER = "no.valid.accounts.found.for.dp.transfer";
    public static final String NEW_DP_TOTAL_CANNOT_BE_GREATER_THAN_ACTUAL_DP = "new.dp.total.cannot.be.greater.than.actual.dp";
    public static final String DEBIT_ACCOUNT_IS_NOT_ATTACH_TO_TERM_LOAN_ACCOUNT = "debit.account.is.not.attached.to.term.loan.account";
    public static final String AMOUNT_CAN_NOT_GREATER_THAN_SUBLIMIT_AMOUNT = "amount.can.not.greater.than.sublimit.amount";
    public static final String PLEASE_SELECT_VALID_FROM_LIMIT_CODE = "please.select.valid.from.limit.code";
    public static final String PLEASE_SELECT_VALID_TO_LIMIT_CODE = "please.select.valid.to.limit.code";
    public static final String PLEASE_SELECT_VALID_FROM_SUB_LIMIT_CODE = "please.select.valid.from.sub.limit.code";
    public static final String PLEASE_SELECT_VALID_TO_SUB_LIMIT_CODE = "please.select.valid.to.sub.limit.code";
    public static final String FROM_AND_TO_LIMIT_CODES_CAN_NOT_SAME = "from.and.to.limit.codes.can.not.same";
    public static final String LIMITS_CAN_NOT_TRANSFER_FROM_THIS_BRANCH = "limits.can.not.transfer.from.this.branch";
    public static final String AMOUNT_GREATER_THAN_AMOUNT_AVAILABLE_FOR_TRF = "amount.greater.than.amount.available.for.trf";
    public static final String TRF_AMT_EXISTING_LIMIT_WILL_EXCEED_MAXIMUM_CURRENCY_LIMIT_AMT = "trf.amt.existing.limit.will.exceed.maximum.currency.limit.amt";
    public static final String LIMIT_CODES_NOT_FOUND_FOR_BANK = "limit.codes.not.found.for.bank";
    public static final String SUB_LIMIT_CODES_NOT_FOUND_FOR_BANK = "sub.limit.codes.not.found.for.bank";
    public static final String RECORD_HAS_BEEN_SUCCESFULLY_ADDED = "record.has.been.succesfully.added";
    public static final String THIS_CROPNATURECODE_AND_CROPCODE_AND_UNITMEASUREMENT_VALUES_ALREADY_EXIST_WITH_THIS_COMBINATION = "this.cropnaturecode.and.cropcode.and.unitmeasurement.values.already.exist.with.this.combination";
    public static final String TRANS_IS_SUCCESSFULL_BATCH_NO = "trans.is.successfull.batch.no";
    public static final String CUSTOMER_RECORD_NOT_FOUND_FOR_ENTERED_DETAILS = "customer.record.not.found.for.entered.details";
    public static final String FAILED_TO_UPDATE_RECORD_IN_CUSTOMER = "failed.to.update.record.in.customer";
    public static final String FIRST_DISB_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE = "first.disb.date.should.not.be.greater.than.current.date";
    public static final String FIRST_DISB_DATE_SHOULD_NOT_BE_GREATER_THAN_ACCOUNT_OPENED_DATE = "first.disb.date.should.not.be.greater.than.account.opened.date";
    public static final String SCHEME_NOT_DEFINED_IN_SCHEMEPRODUCTLINK_TABLE = "scheme.not.defined.in.schemeproductlink.table";
    public static final String ACCOUNTWISE_INTEREST_RATE_SLAB_NOT_FOUND = "accountwise.interest.rate.slab.not.found";
    public static final String SCHEMEWISE_INTEREST_SLAB_NOT_FOUND_IN_SCHDEFINTRATE = "schemewise.interest.slab.not.found.in.schdefintrate";
    public static final String THIS_ACCOUNT_IS_MARKED_AS_NPA_DISBURSEMENT_IS_NOT_ALLOWED = "this.account.is.marked.as.npa.disbursement.is.not.allowed";
    public static final String SUBSIDY_AMOUN_CANNOT_BE_GREATER_THAN_LIMIT_SANCTIONED = "subsidy.amoun.cannot.be.greater.than.limit.sanctioned";
    public static final String SUBSIDY_RECEIVED_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE = "subsidy.received.date.should.not.be.greater.than.current.date";
    public static final String SUBSIDY_RECEIVED_DATE_SHOULD_NOT_BE_LESS_THAN_ACCOUNT_OPEN_DATE = "subsidy.received.date.should.not.be.less.than.account.open.date";
    public static final String TL_INSTALMENT_NEXT_DUE_DATE_CANNOT_BE_LESS_THAN_OR_EQUAL_TO_ACCOUNT_OPEN_DATE = "tl.instalment.next.due.date.cannot.be.less.than.or.equal.to.account.open.date";
    public static final String INSTALLMENT_AMOUNT_CANNOT_BE_GREATER_THAN_DISBURSEMENT_AMOUNT = "installment.amount.cannot.be.greater.than.disbursement.amount";
    public static final String SUBSIDY_RECEIVED_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRNET_DATE = "subsidy.received.date.should.not.be.greater.than.currnet.date";
    public static final String NOT_VALID_TOKEN_FOR_USER = "not.valid.token.for.user";
    public static final String ACCOUNT_CAN_BE_MARKED_AS_NPA_SINCE_ACCOUNT_OPENDATE_PLUS_NPA_PERIOD_IS_LESS_THAN_CURRENTDATE = "account.can.be.marked.as.npa.since.account.opendate.plus.npa.period.is.less.than.currentdate";
    public static final String SUIT_DATE_CAN_NOT_BE_LESS_THAN_NPA_DATE = "suit.date.can.not.be.less.than.npa.date";
    public static final String HEARING_DATE_CAN_NOT_BE_LESS_THAN_CURRENT_DATE = "hearing.date.can.not.be.less.than.current.date";
    public static final String REFUND_AMOUNT_EXCEEDS_TRANSACTION_AMOUNT = "refund.amount.exceeds.transaction.amount";
    public static final String REFUND_AMOUNT_LESS_THAN_TRANSACTION_AMOUNT = "refund.amount.less.than.transaction.amount" ;
    public static final String PROBLEM_WHILE_UPDATING_PA_DETAILS = "problem.while.updating.pa.details";
    public static final String SUBSIDY_AMOUNT_CANNOT_BE_GREATER_THAN_OR_EQUAL_TO_DISBURSEMENT_AMOUNT = "subsidy.amount.cannot.be.greater.than.or.equal.to.disbursement.amount";
    public static final String DISBURSEMENT_IS_ALLOWED_ONLY_NONAGRI_SCHEMES_PLEASE_USE_AGRICULTURE_LOAN_DISBURSEMENT = "disbursement.is.allowed.only.nonagri.schemes.please.use.agriculture.loan.disbursement";
    public static final String ACCOUNT_OPEN_DATE_NOT_FOUND_FOR_ENTERED_ACCOUNT = "account.open.date.not.found.for.entered.account";
    public static final String SCHEME_NOT_PAWNEDSCHEME_OR_OVERDUE_INSTALLMENTS_ARE_LESS_THAN_ALLOWED_OVERDUE_INSTALLMENTS = "scheme.not.pawnedscheme.or.overdue.installments.are.less.than.allowed.overdue.installments";
    public static final String SCHEME_IS_NOT_VALID_FOR_DRAWL_CREATION = "scheme.is.not.valid.for.drawl.creation";
    public static final String INVALID_PACSCODE_ENTER_PROPER_PACSCODE = "invalid.pacscode.enter.proper.pacscode";
    public static final String INVALID_RECOVERY_CODE_ENTER_PROPER_RECOVERY_CODE = "invalid.recovery.code.enter.proper.recovery.code";
    public static final String SCHEME_IS_NOT_VALID_FOR_DRAWL_MODIFICATION = "scheme.is.not.valid.for.drawl.modification";
    public static final String ERROR_HAS_OCCURED = "error.has.occured";
    public static final String THIS_SCHEME_IS_NOT_ALLOWED = "this.scheme.is.not.allowed";
    public static final String REPORT_VALUE_MISSING = "report.value.missing";
    public static final String ERROR_WHILE_NSERTING_RECORD_INTO_TDPROVISION_TABLE = "error.while.inserting.record.into.tdprovision.table";
    public static final String SET_THE_PACSINFO_IN_THE_SESSION = "set.the.pacsinfo.in.the.session";
    public static final String SET_THE_SELECTED_NO_IN_THE_REQUEST = "set.the.selected.no.in.the.request";
    public static final String SET_THE_MEMBER_NO_IN_THE_REQUEST = "set.the.member.no.in.the.request";
    public static final String POSITION_CANNOT_BE_GREATER_THAN_CURRENT_DAY = "position.cannot.be.greater.than.current.day";
    public static final String UNABLE_TO_FETCH_THE_YEARSTARTDATE_FOR_THE_BANK_BRANCH = "unable.to.fetch.the.yearstartdate.for.the.bank.branch";
    public static final String AWARD_DATE_CAN_NOT_BE_LESS_THAN_SUIT_FILE_DATE = "award.date.can.not.be.less.than.suit.file.date";
    public static final String RECORD_WITH_ACCOUNT_NO_EXISTS_USE_MODIFY_OPTION = "record.with.account.no.exists.use.modify.option";
    public static final String COULD_NOT_CREATE_THE_LIST = "could.not.create.the.list";
    public static final String REBATE_ALREADY_PAID_FOR_ENTERED_ACCOUNT = "rebate.already.paid.for.this.acct.by.date.and.amount";
    public static final String INVALID_GROUPID = "invalid.jlggroup.id";
    public static final String CUSTID_ALREADY_EXISTS = "custid.already.exists";
    public static final String ENTERED_SCHEME_NOT_APPLICABLE_FOR_TOP_UP = "entered.scheme.not.applicable.for.top.up" ;
    public static final String ONLY_MEMBERS_ALLOWED_TO_GROUP = "only.members.allowed.to.group";
    public static final String ENTERED_SCHEME_IS_JLG_SCHEME = "entered.scheme.is.jlg.scheme";
    public static final String THIS_MEMBER_ATTACHED_TO_GROUP_SOME_ACCOUNTS_ARE_LIVE_FROM_THIS_GROUP = "this.member.attached.to.group.some.accounts.are.live.from.this.group";
    public static final String ONLY_KCC_SCHEME_ALLOWED = "only.kcc.applicable.scheme.allowed";
    public static final String KCC_ACCOUNT_PACS_ACCOUNT_SHOULD_NOT_SAME = "kcc.account.pacs.account.should.not.same";
    public static final String KCC_ACCOUNT_PACS_CA_ACCOUNT_SHOULD_NOT_SAME = "kcc.account.pacs.ca.account.should.not.same";
    public static final String PACS_LOAN_ACCOUNT_PACS_CURRNET_SHOULD_NOT_SAME = "pacs.loan.account.pacs.current.should.not.same";
    public static final String ACCOUNT_ALREADY_EXISTS_IN_KCCACCOUNTMAPING_TABLE = "account.already.exists.in.kccaccountmaping.table";
    public static final String CURRENT_ACCT_NOT_OF_SOCIETY_CUST = "current.acct.not.of.society.cust";


}

public static class LoggerEx {


	/**
	 * Every value here starts with "logger.", which keeps INVALID_KEY apart from "invalid.key" in
	 * ExCode.DailyDepEx.
	 */
	public static final String NEED_KEY = "logger.need.key";
	public static final String DUPLICATE_KEY = "logger.duplicate.key";
	public static final String INVALID_KEY = "logger.invalid.key";

}

/**
     * Exceptions related to Maintenances
     */

public static class MMaintEx{
  /**
   * Every value here is a compile-time constant, so any class that uses one keeps its own copy of
   * the string. After changing a value, recompile every user, or it keeps the old text. Renaming a
   * constant does not change the value other code sees; editing the string does.
   */
  public static final String FK_VIOLATED = "fk.violated";
  /**
   * No two values in this class are equal, so each value leads back to a single constant. Keep new
   * values distinct to preserve that.
   */
  public static final String ERROR_VALIDATING_DEL_CONSTR = "error.val.del.constr";
  public static final String NO_REF_INTEGRITY ="no.ref.integrity";
  public static final String ERROR_VALIDATING_REF_INTEGRITY ="error.val.ref.integrity";
  public static final String NOT_MAINTAINABLE_PO = "not.maintainable.po";
  public static final String NO_LOOKUP_DATA = "no.lookup.data";
  public static final String ERROR_FETCH_LOOKUP = "error.fetch.lookup";
  /**
   * The value does not follow the constant name. Anything keyed on the text must use
   * mmfields.not.set.
   */
  public static final String FIELDS_NOT_SET_FOR_VALIDATION = "mmfields.not.set";
  public static final String VALIDATION_FAILED = "validation.failed";
  public static final String ERROR_CUSTOM_VALIDATION = "error.running.custom.validation";
  public static final String VAL_NO_NEG = "val.no.negative";
  public static final String VAL_CHECK_CONSTR = "val.not.in.set";
  public static final String VAL_DATA_TYPE_UNHANDLED = "val.data.type.unhandled";
  public static final String VAL_MIN_LENGTH = "val.min.length";
	public static final String VAL_MAX_LENGTH = "val.max.length";
	public static final String VAL_MIN_VALUE = "val.min.value";
	public static final String VAL_MAX_VALUE = "val.max.value";
	public static final String VAL_MANDATORY = "val.mandatory";
	public static final String VAL_SHOULD_NOT_EQUAL = "val.should.not.equal";
	public static final String VAL_SHOULD_EQUAL = "val.should.equal";
	public static final String VAL_NO_MATCH_LOOKUP = "val.no.match.lookup";

	public static final String MMAINT_NOT_SUPPORTED = "mmaint.not.supported";
	public static final String NO_FIELD_FOR_FIELD_ID = "no.field.for.field.id";
  public static final String NEED_LOGICAL_FIELD = "need.logical.field";
	public static final String MMAINT_TXN_BLANK = "mmaint.txn.blank";
	public static final String MMAINT_NOT_ALLOWED = "mmaint.not.allowed";
	public static final String MMAINT_EDIT_NOT_ALLOWED = "mmaint.edit.not.allowed";
	public static final String RECORD_ALREADY_PRESENT_FOR_KEYS = "record.already.present.for.keys";
	public static final String ERROR_CHECKING_UNIQUE_CONSTRAINT = "error.checking.unique.constraint";
	public static final String INVALID_PO_CLASS = "invalid.po.class";
  public static final String IDEALDATE_MUST_WORKING_DAY = "idealdate.must.working.day";
  public static final String EFFECTIVE_DATE_SHOULD_NOT_BE_LESS_THAN_CURRENT_DATE ="effective.date.should.not.be.less.than.current.date";
  public static final String INT_RATE_CANT_BE_GREATER_THAN_100 ="int.rate.cant.be.greater.than.100";
  public static final String MARGIN_PERCENT_APPLICABLE_CANT_BE_GREATER_THAN_100=
  "margin.percent.applicable.cant.be.greater.than.100";
	public static final String INVALID_CONSTITUTION_CODE = "invalid.constitution.code";
  public static final String RANGE_BETWEEN_LASTAPPLIEDDATE_AND_NEXTAPPLICATIONDATE_NOT_MATCH = "range.between.last.applied.date.and.next.application.date.not.match";
  public static final String RANGE_BETWEEN_LASTAPPLIEDDATE_AND_IDEALDATE_NOT_MATCH = "range.between.last.applied.date.and.ideal.date.not.match";
  public static final String NEXTAPPLICATIONDATE_MUST_GREATER_THAN_LASTAPPLIEDDATE = "next.application.date.must.greater.than.last.application.date";
  public static final String LASTAPPLIEDDATE_MUST_LESS_THAN_CURRENTDATE = "last.applied.date.must.less.than.curr.date";
	/**
	 * The name states the failing case and the value states the rule it breaks. Search by the
	 * value text, not the name.
	 */
	public static final String NEXTAPPLICATIONDATE_LESS_THAN_CURRENTDATE = "next.application.date.must.greater.than.curr.date";

	public static final String MIN_INTEREST_GREATER_THAN_HUNDRED = "min.interest.greater.than.hundred";
	public static final String MAX_INTEREST_GREATER_THAN_HUNDRED = "max.interest.greater.than.hundred";
	public static final String MIN_INTEREST_GREATER_THAN_MAX_INTEREST = "min.interest.greater.than.max.interest";
	/**
	 * As above, the name gives the failing case (ideal date before today) and the value gives the
	 * required one.
	 */
	public static final String IDEAL_DATE_LESS_THAN_CURRENTDATE = "ideal.date.must.greater.than.current.date";

	public static final String INVALID_LOCKER_TYPE = "invalid.locker.type";

	/**
	 * The value reads key.no.is.exist, not the wording of the constant name.
	 */
	public static final String KEY_NO_ALREADY_EXIST = "key.no.is.exist";
	/**
	 * The key text requires the to amount to exceed the from amount. For example, from 100 with to
	 * 100 or to 50 falls under this key, while from 100 with to 101 does not.
	 */
	public static final String TO_AMOUNT_CAN_NOT_BE_LESS_THAN_OR_EQUAL_TO_FROM_AMOUNT = "to.amount.can.not.be.less.than.equal.to.from.amount";
	public static final String FROM_DATE_GREATER_THAN_UPTO_DATE = "from.date.greater.than.upto.date";
	public static final String INVALID_INTEREST_CATEGORY = "invalid.interest.category";

  public static final String SHOULD_NOT_BE_LESS_THAN_OR_EQUAL_TO = "should.not.be.less.than.or.equal.to";
	public static final String MONTHS_ALREADY_EXIST = "months.already.exist";
	public static final String DAYS_ALREADY_EXIST = "days.already.exist";
	public static final String INVALID_RECORD_AS_DAYS_TO_IS_BEFORE_MONTHS_TO = "invalid.record.as.days.to.is.before.months.to";
	public static final String INVALID_RECORD_AS_DAYS_FROM_IS_BEFORE_OR_EQUAL_TO_MONTHS_FROM = "invalid.record.as.days.from.is.before.or.equal.to.months.from";
	public static final String INVALID_RECORD_AS_DAYS_TO_IS_AFTER_OR_EQUAL_TO_MONTHS_TO = "invalid.record.as.days.to.is.after.or.equal.to.months.to";
	/**
	 * The next two keys cover a range given with only one end. For example, days from 10 with days
	 * to blank matches the days key.
	 */
	public static final String DAYS_FROM_DAYS_TO_MONTHS_FROM_MONTHS_TO_CAN_NOT_BE_BLANK_SIMULTANIOUSLY = "days.from.days.to.months.from.months.to.can.not.be.blank.simultaneously";
	public static final String ENTER_DAYS_FROM_AND_DAYS_TO_BOTH_OR_NOTHING = "enter.days.from.and.days.to.both.or.nothing";
	public static final String ENTER_MONTHS_FROM_AND_MONTHS_TO_BOTH_OR_NOTHING = "enter.months.from.and.months.to.both.or.nothing";

  /**
   * These comparison keys carry no field name in their text, unlike the specific date and amount
   * keys above.
   */
  public static final String CANT_BE_LESS_THAN = "cant.be.less.than";
  public static final String SHOULD_NOT_BE_GREATER_THAN = "should.not.be.greater.than";
  public static final String SHOULD_NOT_BE_LESS_THAN = "should.not.be.less.than";
  public static final String SHOULD_NOT_BE_GREATER_THAN_OR_EQUAL_TO = "should.not.be.greater.than.or.equal.to";
  public static final String EFFECTIVE_DATE_IS_BACK_DATED = "effective.date.is.back.dated";
  public static final String LAST_APPLICATION_DATE_SET_CURR_DT = "last.application.date.set.curr.dt";

  public static final String INVALID_SERVICE_CHARGE_TYPE_CODE = "invalid.service.charge.type.code";
  public static final String RECORD_ALREADY_EXIST_BANK_BRANCH_SERVICE_CHARGE_CODE = "record.already.exist.bank.branch.service.charge.code";

  public static final String INVALID_BILL_CHEQUE_TYPE = "invalid.bill.cheque.type";
  public static final String MAX_CHARGES_CAN_NOT_BE_LESS_THAN_MIN_CHARGES = "max.charges.can.not.be.less.than.min.charges";
	public static final String DEFINE_BILLS_PARAMETER_ALONG_WITH_BILLS_CHARGES_THEN_USE_OPTION = "define.bills.parameter.along.with.bills.charges.then.use.option";
	public static final String INVALID_BILLS_CHARGE_CODE = "invalid.bills.charge.code";
  public static final String CHARGE_CODE_NOT_FOUND_IN_TABLE = "charge.code.not.found.in.table";
	public static final String BILL_SCHEME_NOT_FOUND_IN_TABLE = "bill.scheme.not.found.in.table";

	public static final String TOKEN_ALREADY_AVAILABLE = "token.already.available";
	public static final String TOKEN_ALREADY_LOST_OR_UNUSABLE = "token.already.lost.or.unusable";

	public static final String INVALID_TXN_NAME ="invalid.txn.name";
	public static final String ONLY_OT_AND_DD_MODULES_ARE_ALLOWED ="only.ot.and.dd.modules.are.allowed";
	public static final String INVALID_REMOTE_BRANCH ="invalid.remote.branch";
	public static final String NO_REC_FOR_MAS_BANK_CODE ="no.record.for.mas.bank.code";
	public static final String NO_REC_FOR_MAS_BRANCH_CODE ="no.record.for.mas.branch.code";

    public static final String PLEASE_ENTER_CURRENCIES_AND_THEN_USE_THIS_OPTION = "please.enter.currencies.and.then.use.this.option";
    public static final String PLEASE_DEFINE_GENERAL_LEDGER_ACCOUNT_HEADS_FIRST = "please.define.general.ledger.account.heads.first";
    public static final String IF_ROUND_OFF_BASE_CURRENCY_IS_YES_ROUND_OFF_LCY_FLAG_CANNOT_BE_NONE = "if.round.off.base.currency.is.yes.round.off.lcy.flag.cannot.be.none";


    public static final String BRANCH_OPENING_DATE_CAN_NOT_BE_GREATER_THEN_CURRENT_DATE ="branch.opening.date.can.not.be.greater.then.current.date";
    public static final String BRANCH_PARAMETERS_NOT_YET_DEFINED_ONLY_SUPER_DBA_IS_ALLOWED_TO_DEFINE ="branch.parameters.not.yet.defined.only.super.dba.is.allowed.to.define";

    public static final String ENTERING_BACKDATED_CHARGE_ENTRY_MAY_CAUSE_PROBLEM ="entering.backdated.charge.entry.may.cause.problem";
    public static final String MAX_CHARGES_GREATER_THAN_EQUAL_TO_COMMISSION ="max.charges.greater.than.equal.to.commission";
    /**
     * The value says not.exists where the name says NOT_DEFINED, so match on the value.
     */
    public static final String IBR_CODE_NOT_DEFINED_BRANCH_CHOOSE_DIFFERENT_BRANCH ="ibr.code.not.exists.branch.choose.different.branch";

    public static final String MANAGER_ID_IS_NOT_PRESENT_IN_USER_MASTER ="manager.id.is.not.present.in.user.master";
		public static final String MAX_CHARGES_GREATER_THAN_EQUAL_TO_PER_MULTIPLE_CHARGE="max.charges.greater.than.equal.to.per.multiple.charge";


		public static final String INVALID_GROUP_CODE ="invalid.group.code";
		public static final String AT_LEAST_ONE_OF_FREE_RATE_AND_LEVY_RATE_SHOULD_BE_GREATER_THAN_ZERO ="at.least.one.of.free.rate.and.levy.rate.should.be.greater.than.zero";
		public static final String RECORD_EXIST_FOR_GROUP_CODE_AND_ACCT_NO ="record.exist.for.group.code.and.acct.no";
    /**
     * The value has no code segment and spells branchparameters, unlike the constant name.
     */
    public static final String PARENT_BRANCH_OF_USER_CODE_NOT_AVAILABLE_IN_BRANCHPARAMENTER="parent.branch.of.user.not.available.in.branchparameters";

    public static final String USER_CANNOT_MODIFY_HIS_OWN_DETAILS = "user.cannot.modify.his.own.details";

    public static final String USER_NOT_PRESENT_IN_BANK ="user.not.present.in.bank";
		public static final String ONLY_SUPERDBA_IS_AUTHORISED_TO_DO_THIS_TRANSACTION="only.superdba.is.authorized.to.do.this.transaction";
		public static final String ENTER_PARTICULARS_FOR_ALL ="enter.particulars.for.all";
		public static final String AS_AND_WHEN_SCHEME_IS_NOT_ALLOWED="as.and.when.scheme.is.not.allowed";

		public static final String LOGIN_BRANCH_IS_NOT_MARKED_AS_RECON_BRANCH = "login.branch.is.not.marked.as.recon.branch" ;
		public static final String NO_NETWORKED_BRANCH_IN_THE_BANK =  "no.networked.branch.in.the.bank";
		public static final String ONLY_NETWORKED_BRANCH_ALLOWED =  "only.networked.branch.allowed";
	/**
	 * Slab amount, charge rate, multiple of and per multiple charges each get one key for the
	 * tiered charge type and one for the fixed type. Adding a field here means adding a key to
	 * both groups.
	 */
	public static final String SLABAMT_CHARGETYPE_TIERED = "slabamt.chargetype.tiered" ;
	public static final String CHARGE_RATE_CHARGETYPE_TIERED = "charge.rate.chargetype.tiered" ;
		public static final String MULTIPLE_OF_CHARGETYPE_TIERED = "multiple.of.chargetype.tiered" ;
		public static final String PER_MULTIPLE_CHARGES_CHARGETYPE_TIERED = "per.multiple.charges.chargetype.tiered" ;
		public static final String SLABAMT_CHARGETYPE_FIXED = "slabamt.chargetype.fixed" ;
		public static final String CHARGE_RATE_CHARGETYPE_FIXED = "charge.rate.chargetype.fixed" ;
		public static final String MULTIPLE_OF_CHARGETYPE_FIXED = "multiple.of.chargetype.fixed" ;
		public static final String PER_MULTIPLE_CHARGES_CHARGETYPE_FIXED = "per.multiple.charges.chargetype.fixed" ;
		public static final String NO_RECS_REMAINING_TO_ENTER_IN_TABLE_OR_NO_RECORDS_IN_TABLE  = "no.records.remaining.in.table.or.no.records.in.table";

		/**
		 * The same four fields appear again, as mandatory for the transaction amount charge type
		 * and not allowed for the product charge type. Keep the two groups in step.
		 */
		public static final String SLAB_AMOUNT_IS_MANDATORY_FOR_CHARGE_TYPE_TRANSACTION_AMOUNT = "slab.amount.is.mandatory.for.charge.type.transaction.amount";
		public static final String CHARGE_RATE_IS_MANDATORY_FOR_CHARGE_TYPE_TRANSACTION_AMOUNT = "charge.rate.is.mandatory.for.charge.type.transaction.amount";
		public static final String MULTIPLE_OF_IS_MANDATORY_FOR_CHARGE_TYPE_TRANSACTION_AMOUNT = "multiple.of.is.mandatory.for.charge.type.transaction.amount";
		public static final String PER_MULTIPLE_CHARGES_IS_MANDATORY_FOR_CHARGE_TYPE_TRANSACTION_AMOUNT = "per.multiple.charges.is.mandatory.for.charge.type.transaction.amount";
		public static final String SLAB_AMOUNT_IS_NOT_ALLOWED_FOR_CHARGE_TYPE_PRODUCT = "slab.amount.is.not.allowed.for.charge.type.product";
		public static final String CHARGE_RATE_IS_NOT_ALLOWED_FOR_CHARGE_TYPE_PRODUCT = "charge.rate.is.not.allowed.for.charge.type.product";
		public static final String MULTIPLE_OF_IS_NOT_ALLOWED_FOR_CHARGE_TYPE_PRODUCT = "multiple.of.is.not.allowed.for.charge.type.product";
		public static final String PER_MULTIPLE_CHARGES_IS_NOT_ALLOWED_FOR_CHARGE_TYPE_PRODUCT = "per.multiple.charges.is.not.allowed.for.charge.type.product";

		public static final String CHRG_RATE_OR_MULTIPLE_OF_FOR_CHRG_TYPE_TRANSACTION_AMOUNT = "chrg.rate.or.multiple.of.for.charge.type.transaction.amount";
		public static final String PER_MULTI_CHARGES_MANDATORY = "per.multiple.charges.mandatory";
		public static final String MINIMUM_CHARGES_MANDATORY = "min.charges.mandatory";
		public static final String MAXIMUM_CHARGES_MANDATORY = "max.charges.mandatory";
		public static final String MIN_AND_MAX_CHARGES_NOT_ALLOWED = "min.and.max.charge.not.allowed" ;
		/**
		 * This key also names the charge amount, which the key on the earlier line does not.
		 */
		public static final String CHRG_RATE_OR_MULTIPLE_OF_CHRG_AMOUNT_FOR_CHRG_TYPE_TRANSACTION_AMOUNT = "chrg.rate.or.multiple.of.or.chrg.amt.allowed.for.charge.type.transaction.amount";
		public static final String PER_MULTI_CHARGES_NOT_ALLOWED  ="per.multiple.charges.not.allowed";
		public static final String ENTER_CHARGE_RATE_OR_MULTIPLE_OF = "enter.chrg.rate.or.multiple.of";

		public static final String  RECORD_ALREADY_EXIST_BANK_MODULE_SCHEME_REPNAME_GROUPID_GRPNAME = "record.already.exist.bank.module.scheme.repname.groupid.grpname";
		public static final String INVALID_CURRENCY_CODE = "invalid.currency.code";
		public static final String RECORD_ALREADY_EXIST_FOR_USER_CURRENCY = "record.already.exist.user.currency";
		public static final String USER_DOES_NOT_EXISTS_IN_LOGIN_BRANCH_OR_IS_NOT_ACTIVE = "user.does.not.exists.in.login.branch.or.is.not.active";
		public static final String ENTER_CHARGE_RATE_OR_CHARGE_AMOUNT ="enter.chrg.rate.or.charge.amount";
		/**
		 * The value contains a capital O. Java string comparison is case-sensitive, so any
		 * matching text must keep it exactly.
		 */
		public static final String ENTER_MULTIPLE_OF_OR_CHARGE_AMOUNT ="enter.multiple.Of.or.charge.amount";

		public static final String CANT_BE_LESS_THAN_OR_GREATER_THEN = "cant.be.less.than.or.greater.than";
		public static final String RATE_SHOULD_BE_GREATER_THEN_ZERO_OR_LESS_THAN_ONE = "rate.should.be.greater.than.zero.or.less.than.one";
		public static final String DEMAND_DEPT_ADD_ENTRY_ALREADY_DONE_FOR_THIS_DEPARTMENT = "demand.dept.entry.already.done.for.this.dept";

		public static final String THE_TOTAL_NO_OF_COLUMNS_SHOULD_NOT_BE_GREATER_THAN_COLUMN_NUMBER_FOR_SELECTED_SERIAL_NO = "the.total.no.of.columns.should.not.be.greater.than.column.number.for.selected.serial.no";
		/**
		 * The originator key ends in code and the responder key ends in id, the reverse of the
		 * constant names. Match on the values.
		 */
		public static final String INVALID_ORGIN_ID = "invalid.originator.code";
		public static final String INVALID_RESPONDER_CODE = "invalid.responder.id";
		public static final String RECORD_ALREADY_EXIST_FOR_INSURANCE_ID_AND_TYPE = "record.exist.for.insurance.id.and.to.insurance.type";
		public static final String RECORD_ALREADY_EXIST_FOR_INSURANCE_ID_AND_BC_ID = "record.exist.for.insurance.id.and.to.bc.id";
		public static final String AGENT_ID_NOT_LINKED_WITH_AREA = "agent.id.not.linked.with.area";

}

/**
 * Exceptions for Menu & Login
 */

public static class MenuEx{
  /**
   * These values are compile-time constants copied into users when they compile, so recompile
   * callers after changing one.
   */
  public static final String LOGIN_FAILED = "login.failed";
  public static final String USER_ALREADY_LOCKED = "user.already.locked";
  public static final String USER_ALREADY_UNLOCKED = "user.already.unlocked";
  public static final String SESSION_EXPIRED_PLEASE_RE_LOGIN = "session.expired.please.re.login";
  public static final String USER_SHOULD_BE_EITHER_DBA_OR_SUPER_DBA = "user.should.be.either.dba.or.super.dba";

}

/**
 * Holds the keys for remittance, cheque-book and instrument conditions as public String constants.
 * Each value is a lower-case, dot-separated key, and the key text is the only thing another class
 * receives. The constant's name is never part of the value. Many values are worded differently
 * from their names, so search by the value, not the name, when matching a key elsewhere.
 */
public static class RemitEx {
    /**
     * Every field here is a compile-time constant (public static final String set from a literal).
     * Under Java's rules, code that reads these fields compiles the literal text into its own
     * class. If a value changes, every class that reads it must be recompiled, or it keeps using
     * the old key. Renaming a field does not change the key, but changing the quoted text does.
     */
    public static final String ERROR_FETCHING_INSTRUMENT_CODE = "error.fetching.instrument.code";
    public static final String RECONCILIATION_NOT_ALLOWED = "reconciliation.not.allowed";
    /**
     * The value abbreviates "reconciliation" to "recon", while RECONCILIATION_NOT_ALLOWED above
     * writes the word out in full. The two keys do not follow one pattern.
     */
    public static final String RECONCILIATION_DETAILS_NOT_FOUND = "recon.not.found";
    /**
     * Like RECONCILIATION_DETAILS_NOT_FOUND, this value uses the short form "recon".
     */
    public static final String ERROR_FETCHING_RECONCILIATION_DETAILS = "error.fetching.recon.details";
    public static final String ERROR_FETCHING_REMOTE_BRANCH_NAME = "error.fetching.remote.branch.name";
    public static final String ERROR_FETCHING_MAS_BRANCH_NAME = "error.fetching.mas.branch.name";
    public static final String SCHEDULE_FOR_PARAMETER_IS_NOT_DEFINED = "schedule.for.parameter.is.not.defined";
    public static final String ISSUE_BATCH_IS_PENDING_FOR_THIS_SCHEDULE = "issue.batch.is.pending.for.this.schedule";
    public static final String ISSUED_CHEQUES_ALREADY_EXIST_USE_CHEQUE_BOOK_ISSUE_OPTION = "issued.cheques.already.exist.use.cheque.book.issue.option";
    public static final String NO_CHEQUE_LEAVES = "no.cheque.leaves";
    public static final String INVALID_START_NO = "invalid.start.no";
    public static final String INVALID_NUMBER_OF_LEAVES = "invalid.number.of.leaves";
    public static final String INVENTORY_NOT_AVAILABLE = "inventory.not.available";
    /**
     * The name is spelled "AUTHORISED" but the value is "inventory.not.authorized". Other
     * constants in this class use the -ised spelling in their values. A search for "authorised"
     * does not find this key.
     */
    public static final String INVENTORY_NOT_AUTHORISED = "inventory.not.authorized";
    public static final String SIMILAR_CHEQUE_NUMBERS_ALREADY_EXISTS = "similar.cheque.numbers.already.exists";
    public static final String CHEQUE_NUMBER_ALREADY_ISSUED_TO_ANOTHER_ACCOUNT = "cheque.number.already.issued.to.another.account";
    public static final String INSTRUMENT_INVENTORY_NOT_MAINTAINED = "instrument.inventory.not.maintained";
    public static final String NOTE_UNUSED_CHEQUES = "note.unused.cheques";
    public static final String INVENTORY_ALREADY_MARKED_FOR_DELETE = "inventory.already.marked.for.delete";
    public static final String NO_CHEQUEBOOK_FOUND_FOR_ENTERED_NUMBER_OF_LEAVES = "no.chequebook.found.for.entered.number.of.leaves";
    public static final String NO_INVENTORY_FOR_ENTERED_SERIAL_NUMBER_FROM = "no.inventory.for.entered.serial.number.from";
    public static final String ENTERED_LEAVES_PER_BOOK_NOT_MATCHING_WITH_SELECTED_LEAVES = "entered.leaves.per.book.not.matching.with.selected.leaves";
    public static final String NO_RECORD_FOR_ENTERED_SERIES = "no.record.for.entered.series";
    public static final String ENTERED_INSTRUMENT_NUMBERS_NOT_AVAILABLE_FOR_ISSUE="entered.instrument.numbers.not.available.for.issue";
    public static final String INVENTORY_PENDING_FOR_AUTHORISATION="inventory.pending.for.authorisation";
    public static final String ENTERED_INSTRUMENT_CURRENCY_IS_OTHER_THAN_ACCOUNT_CURRENCY="entered.instrument.currency.is.other.than.account.currency";
    public static final String CHEQUEBOOK_CHARGES_NOT_APPLICABLE_FOR_ACCOUNT="chequebook.charges.not.applicable.for.account";
    public static final String REQUESTED_CHEQUE_LEAVES_NOT_AVAILABLE="requested.cheque.leaves.not.available";
    public static final String NUMBER_OF_LEAVES_PER_BOOK_EXCEEDS="number.of.leaves.per.book.exceeds";
    public static final String NO_CASH_DEPOSITED_OR_ACCOUNT_NOT_MAINTAINING_MINIMUM_BALANCE="no.cash.deposited.or.account.not.maintaining.minimum.balance";
    public static final String BALANCE_IN_DEBIT="balance.in.debit";
    public static final String FIRST_CHEQUE_BOOK_TO_ACCOUNT="first.cheque.book.to.account";
    public static final String CHEQUE_BOOK_NOT_ALLOWED_FOR_ENTERED_SCHEME="cheque.book.not.allowed.for.entered.scheme";
    public static final String INSTRUMENT_ENTRY_ALREADY_CANCELLED="instrument.entry.already.cancelled";
    public static final String INSTRUMENT_ENTRY_ALREADY_PAID="instrument.entry.already.paid";
    public static final String INSTRUMENT_ENTRY_IS_MARKED_LOST="instrument.entry.is.marked.lost";
    public static final String INSTRUMENT_ISSUE_FOR_THIS_INSTRUMENT_HAS_BEEN_PENDING_FOR_AUTH="instrument.issue.for.this.instrument.has.been.pending.for.auth";
    public static final String NO_SUCH_INSTRUMENT_ENTRY_IN_LOST_INSTRUMENT="no.such.instrument.entry.in.lost.instrument";
    public static final String INSTRUMENT_MARKED_LOST_IS_PENDING_FOR_AUTH="instrument.marked.lost.is.pending.for.auth";
    public static final String INSTRUMENT_IS_ALREADY_REVOKED_AND_AUTHORISED="instrument.is.already.revoked.and.authorised";
    public static final String INSTRUMENT_IS_REVOKED_AND_PENDING_FOR_AUTH="instrument.is.revoked.and.pending.for.auth";
    public static final String FOREIGN_CURRENCY_INSTRUMENT_IS_NOT_ALLOWED_FOR_THIS_USER="foreign.currency.instrument.is.not.allowed.for.this.user";
    public static final String INSTRUMENT_ENTRY_IS_NOT_MARKED_LOST="instrument.entry.is.not.marked.lost";
    public static final String NO_CHEQUEBOOK_PENDING_FOR_AUTHORISATION="no.chequebook.pending.for.authorisation";
    public static final String CHEQUE_NUMBERS_ALREADY_ISSUED="cheque.numbers.already.issued";
    /**
     * This key and FORM6_DATE_CANNOT_GREATER_THAN_CURRENT_DATE further down read almost the same
     * but are separate strings. One uses "can.not" and "curr.dt", the other "cannot" and
     * "current.date". Picking one constant instead of the other yields a different key.
     */
    public static final String FORM6_DATE_CAN_NOT_GREATER_THAN_CURR_DT="form6.date.can.not.greater.than.curr.dt";
    public static final String FORM7_RECEIVED_DATE_CAN_NOT_GREATER_THAN_CURR_DT="form7.received.date.can.not.greater.than.curr.dt";
    public static final String FORM7_INSTRUMENT_DATE_CAN_NOT_GREATER_THAN_CURR_DT="form7.instrument.date.can.not.greater.than.curr.dt";
    public static final String FORM7_RECEIVED_DATE_CAN_NOT_LESS_THAN_ISSUE_DT="form7.received.date.can.not.less.than.issue.dt";
    public static final String FORM7_RECEIVED_DATE_CAN_NOT_LESS_THAN_FORM6_DT="form7.received.date.can.not.less.than.form6.dt";
    public static final String FORM7_PAID_DATE_CAN_NOT_LESS_THAN_ISSUE_DT="form7.paid.date.can.not.less.than.issue.dt";
    public static final String FORM7_RECEIVED_DATE_CAN_NOT_LESS_THAN_PAID_DT="form7.received.date.can.not.less.than.paid.dt";
    public static final String PAID_DATE_CANNOT_GREATER_THAN_CURRENT_DATE="paid.date.cannot.greater.than.current.date";
    public static final String SELECT_RECORDS_FOR_PAID_MARKING="select.records.for.paid.marking";
    public static final String SELECTED_RECORDS_NOT_UPDATED="selected.records.not.updated";
    public static final String CREDIT_RECEIVED_DATE_CANNOT_GREATER_THAN_CURRENT_DATE="credit.received.date.cannot.greater.than.current.date";
    public static final String SELECT_RECORDS_FOR_RECEIVING_CREDIT="select.records.for.receiving.credit";
    public static final String SELECTED_RECORDS_NOT_AUTHORISED_REJECTED="selected.records.not.authorised.rejected";
    public static final String RECORDS_NOT_AVAILABLE_FOR_PAID_MARKING="records.not.available.for.paid.marking";
    public static final String RECORDS_NOT_AVAILABLE_FOR_RECEIVING_CREDIT="records.not.available.for.receiving.credit";
    public static final String MULTIPLE_VOUCHERS_FOUND_FOR_ENTERED_INSTRUMENT_DETAIL="multiple.vouchers.found.for.entered.instrument.detail";
    public static final String ENTRY_ALREADY_MARKED_AS_CANCELED_LOST="entry.already.marked.as.canceled.lost";
    public static final String FORM5_DATE_CANNOT_GREATER_THAN_CURRENT_DATE="form5.date.cannot.greater.than.current.date";
    public static final String FORM5_DATE_CANNOT_LESS_THAN_ADVISE_DATE="form5.date.cannot.less.than.advise.date";
    public static final String FORM6_DATE_CANNOT_GREATER_THAN_CURRENT_DATE="form6.date.cannot.greater.than.current.date";
    public static final String FORM6_DATE_CANNOT_LESS_THAN_ADVISE_DATE="form6.date.cannot.less.than.advise.date";
    public static final String CANCELLATION_DATE_CANNOT_GREATER_THAN_CURRENT_DATE="cancellation.date.cannot.greater.than.current.date";
    public static final String CANCELLATION_DATE_CANNOT_LESS_THAN_ADVISE_DATE="cancellation.date.cannot.less.than.advise.date";
    public static final String INSTRUMENT_ALREADY_AUTHORISED="instrument.already.authorised";
    public static final String REVALIDATION_IS_NOT_ALLOWED="revalidation.is.not.allowed";
    public static final String REVALIDATION_IS_PENDING_FOR_AUTHORIZATION="revalidation.is.pending.for.authorization";
    public static final String NO_CHARGES_INFORMATION_FOUND="no.charges.information.found";
    public static final String INSTRUMENT_IS_NOT_YET_STALE="instrument.is.not.yet.stale";
    public static final String SANCTION_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE="sanction.date.cannot.be.greater.than.current.date";
    public static final String REVALIDATION_DATE_CANNOT_BE_LESS_THAN_ISSUE_DATE="revalidation.date.cannot.be.less.than.issue.date";
    public static final String ENTERED_CHEQUES_SERIES_NOT_BELONGS_TO_ENTERED_ACCOUNT="entered.cheques.series.not.belongs.to.entered.account";
    public static final String STATUS_OF_ENTERED_CHEQUE_IS_OTHER_THAN_ISSUED="status.of.entered.cheque.is.other.than.issued";
    public static final String ENTERED_CHEQUE_PENDING_FOR_AUTHORISATION="entered.cheque.pending.for.authorisation";
    public static final String ENTERED_INSTRUMENT_CODE_NOT_MATCHING_WITH_CHEQUE_INSTRUMENT_CODE="entered.instrument.code.not.matching.with.cheque.instrument.code";
    public static final String PLEASE_MARK_SINGLE_CHEQUE_AS_YES="please.mark.single.cheque.as.yes";
    public static final String SERIAL_NO_TO_CANNOT_LESS_THAN_SERIAL_NO_FROM="serial.no.to.cannot.less.than.serial.no.from";
    public static final String CHEQUE_IS_ALREADY_MARKED_FOR_SURRENDER="cheque.is.already.marked.for.surrender";
    public static final String CHEQUE_IS_ALREADY_AUTHORISED="cheque.is.already.authorised";
    public static final String CREDIT_RECEIVED_DATE_SHOULD_BE_GREATER_THAN_EQUAL_TO_DATE_OF_ISSUE="credit.received.date.should.be.greater.than.equal.to.date.of.issue";
    public static final String STATEMENT_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE="statement.date.cannot.be.greater.than.current.date";
    public static final String NO_CHEQUES_SURRENDERED_FOR_THIS_ACCOUNT_NO="no.cheques.surrendered.for.this.account.no";
    public static final String INSTRUMENT_MARKED_CANCEL_IS_PENDING_FOR_AUTH="instrument.marked.cancel.is.pending.for.auth";
    /**
     * The value reads "instrument.not.marked.or.lost.and.pending.for.authorisation", which is not
     * the same wording as the name. The value is the text other code sees.
     */
    public static final String INSTRUMENT_NOT_MARKED_LOST_OR_MARKED_LOST_PENDING_AUTHORISATION="instrument.not.marked.or.lost.and.pending.for.authorisation";
    public static final String INSTRUMENT_NOT_APPLICABLE_FOR_FORM4="instrument.not.applicable.for.form4";
    /**
     * The value adds "by.clicking" and spells out "record", while the name shortens it to "RECS".
     * Look it up by the value.
     */
    public static final String SELECT_RECS_FOR_AUTH_BY_PENDING_ENTRIES_BUTTON="select.record.for.auth.by.clicking.pending.entries.button";
    /**
     * The value puts its words in a different order from the name:
     * "no.cheque.stop.payment.auth.pending.for.this.acct".
     */
    public static final String NO_PENDING_CHQ_FOR_STOP_PAYMENT_AUTH_FOR_ENTERED_ACCT="no.cheque.stop.payment.auth.pending.for.this.acct";
    public static final String INSTRUMENT_ENTERED_NOT_AUTHORIZED = "instrument.entered.not.authorized";
    public static final String INSTRUMENT_ENTERED_AND_ALREADY_AUTHORIZED = "instrument.entered.and.already.authorized";
    /**
     * The value shortens "different" to "diff", while the name spells it out.
     */
    public static final String MULTICURRENCY_TXN_ALLOWED_THROUGH_DIFFERENT_OPTION = "multicurrency.txn.allowed.through.diff.option";
    public static final String REENTER_VALID_IBRNUMERIC = "reenter.valid.ibrnumeric";
    public static final String REENTER_VALID_MASBRANCH = "reenter.valid.masbranch";
    public static final String INSTRUMENT_GL_HEAD_NOT_DEFINED = "instrument.gl.head.not.defined";
    public static final String INSTRUMENT_DATE_IS_STALE = "instrument.date.is.stale";
    public static final String INSTRUMENT_ACCT_DETAILS_NOT_ENTERED = "instrument.acct.details.not.entered";
    public static final String MODULE_FOR_GL_NOT_FOUND = "module.for.gl.not.found";
    public static final String SCHEME_FOR_GL_NOT_FOUND = "scheme.for.gl.not.found";
    /**
     * The value joins "acctno" into one word, while the two constants above use separate words
     * ("module.for.gl", "scheme.for.gl").
     */
    public static final String ACCT_NO_FOR_GL_NOT_FOUND = "acctno.for.gl.not.found";
    public static final String ADVICE_NOT_FOUND_REENTER = "advice.not.found.reenter";
    public static final String INSTRUMENT_AMT_NOT_MATCH_WITH_ADVICE_AMT = "instrument.amt.not.match.with.advice.amt";
    public static final String INSTRUMENT_USE_NOT_ALLOWED = "instrument.use.not.allowed";
    public static final String INSTRUMENT_SELECTED_FOR_STOP_PAYMENT = "instrument.selected.for.stop.payment";
    public static final String INSTRUMENT_STOPPED_ON_ENTERED_DATE = "instrument.stopped.on.entered.date";
    public static final String INSTRUMENT_SELECTED_FOR_CANCELLATION = "instrument.selected.for.cancellation";
    public static final String INSTRUMENT_CANCELLED_ON_ENTERED_DATE = "instrument.cancelled.on.entered.date";
    public static final String INSTRUMENT_MARKED_LOST_ON_ENTERED_DATE = "instrument.marked.lost.on.entered.date";
    public static final String INVALID_REGISTER_SERIAL_NO = "invalid.register.serial.no";
    public static final String SELECT_BASE_CURRENCY_ACCT = "select.base.currency.acct";
    public static final String TRANSFER_CREDIT_NOT_ALLOWED_FOR_SCHEME = "transfer.credit.not.allowed.for.scheme";
    public static final String BATCH_ALREADY_TALLIED_REENTER_VALID_BATCHNO = "batch.already.tallied.reenter.valid.batch.no";
    public static final String SAME_CHEQUE_NO_CANNOT_EXITS_FOR_NEW_ACCOUNT = "same.cheque.no.cannot.exist.for.new.account";
    public static final String CHEQUES_NOT_IN_STOPPED_LIST = "cheques.not.in.stopped.list";
    public static final String CHEQUES_STOPPED_BUT_NOT_AUTHORISED = "cheques.stopped.but.not.authorised";
    public static final String CHEQUES_MARKED_FOR_REVOKE = "cheques.marked.for.revoke";
    public static final String CHEQUES_OTHER_THAN_ISSUED = "cheques.other.than.issued";
    /**
     * The value is much longer than the name:
     * "cheque.with.same.no.already.exist.for.this.account".
     */
    public static final String SAME_CHQ_EXIST_FOR_ACCOUNT = "cheque.with.same.no.already.exist.for.this.account";
    /**
     * The value is "entered.chq.number.do.not.exist", not the "chq.not.exist" the name suggests.
     */
    public static final String CHQ_NOT_EXIST = "entered.chq.number.do.not.exist";
    /**
     * The value adds "change", which the name does not contain:
     * "no.chq.change.pending.for.entered.account".
     */
    public static final String NO_CHQ_PENDING_FOR_ENTERD_ACCT = "no.chq.change.pending.for.entered.account";
    /**
     * This value has mixed-case words ("chqNo", "chequeNo"). It is one of the few keys here that
     * is not all lower case, so a lookup that is case-sensitive must match it exactly.
     */
    public static final String CHQ_NO_NOT_PENDING_FOR_AUTH_ENTER_CORRECT_CHQ_NO = "chqNo.not.pending.for.auth.enter.correct.chequeNo";
    public static final String NO_DETAILS_FOR_CHQ_NO = "no.details.for.chq.no";
    public static final String NO_ACCT_PENDING_FOR_REVOKE_STOP_PAYMENT_INST_AUTH = "no.acct.pending.for.revoke.stop.payment.inst.auth";
    public static final String ACCT_NOT_PRESENT_FOR_REVOKE_STOP_PAYMENT_INST_AUTH = "acct.not.present.for.revoke.stop.payment.inst.auth";
    public static final String NO_INSTRUMENT_PENDING_FOR_INWARD_PAYMENT = "no.instrument.pending.for.inward.payment";
    public static final String INSTRUMENT_HAS_BEEN_STOPPED_REJECT_ENTRY = "instrument.stopped.reject.this.entry";
    public static final String AUTHORIZATION_FAILED = "authorization.failed";
    public static final String ENTRY_CANNOT_BE_CANCELLED_AS_INSTRUMENT_ALREADY_PAID = "entry.can.not.be.cancelled.as.instrument.is.already.paid";
    public static final String ENTRY_CAN_NOT_BE_CANCELLED_PLZ_REVOKE_LOSTMARKING_OR_DO_FORM7_ENTRY_OR_INSTRUMENT_IS_PAID = "entry.can.not.be.cancelled.plz.revoke.lost.marking.or.do.form7.entry.or.instrument.is.paid";
    /**
     * This value also has a mixed-case word ("acctNo"), and it keeps the name's spelling "enterd".
     */
    public static final String NO_CHQ_FOUND_FOR_ENTERD_ACCTNO_AND_SERIES = "no.chq.found.for.enterd.acctNo.and.series";
    public static final String NO_RECS_FOUND_FOR_ENTERED_INSTRUMENT_SERIES_AND_NO = "no.recs.found.for.entered.series.and.no";
    public static final String TRANSFER_PAYMENT_NOT_ALLOWED = "transfer.payment.not.allowed";
    public static final String CASH_PAYMENT_NOT_ALLOWED = "cash.payment.not.allowed";
    public static final String CLEARING_PAYMENT_NOT_ALLOWED = "clearing.payment.not.allowed";
    public static final String INSTRUMENT_IS_LOST_REJECT_ENTRY = "instrument.lost.reject.the.entry";
    public static final String INSTRUMENT_IS_CANCELLED_REJECT_ENTRY = "instrument.cancelled.reject.the.entry";
    public static final String SLAB_AMOUNT_OUT_OF_RANGE = "slab.amount.out.of.range";
    public static final String ERROR_GENERATING_RESERVE_SEQUENCE_NOS = "error.generating.reserve.sequence.nos";
    /**
     * IBR_BRANCH_MUST_NOT_BE_SAME_AS_REMITTANCE_BRANCH further down covers a condition worded
     * almost the same way under a different key. Each constant yields only its own string.
     */
    public static final String IBR_BRANCH_CANNOT_BE_SAME_AS_REMIT_BRANCH = "ibr.branch.cannot.be.same.as.remit.branch";
    public static final String INSTRUMENT_NOT_MARKED_FOR_CANCELLATION = "instrument.not.marked.for.cancellation";
    public static final String INSTRUMENT_ALREADY_MARK_FOR_PAYMENT_IN_INWARD_REMITTANCE = "instrument.is.already.marked.for.payment.in.inward.remittance";
    public static final String INSTRUMENT_NOT_MARKED_FOR_CANCELLATION_AUTH = "instrument.is.not.marked.for.cancellation.auth";
    public static final String INVALID_REVALIDATION_AUTHORITY = "invalid.revalidation.authority";
    public static final String ACCOUNT_PENDING_FOR_CHEQUE_CHANGE_ACCOUNT = "account.pending.for.cheque.change.account";
    public static final String CHEQUE_STOP_PAYMENT_PENDING_FOR_AUTHORIZATION_FOR_ACCOUNT = "cheque.stop.payment.pending.for.authorization.for.account";
    public static final String INSTRUMENT_ENTRY_IS_MARKED_CANCEL = "instrument.entry.is.marked.cancel";
    public static final String INSTRUMENT_ENTRY_IS_MARKED_DUPLICATE = "instrument.entry.is.marked.duplicate";
    public static final String INSTRUMENT_IS_DUPLICATED_REJECT_ENTRY = "instrument.is.duplicated.reject.entry";
    public static final String INSTRUMENT_IS_NOT_AUTHORIZED = "instrument.is.not.authorized";
    public static final String INSTRUMENT_ENTRY_IS_MARKED_STOP = "instrument.entry.is.marked.stop";
    public static final String ISSUE_DATE_SHOULD_BE_LESS_OR_EQUAL_TO_STATEMENT_DATE = "issue.date.should.be.less.or.equal.to.statement.date";
    /**
     * The value adds "is" between "status" and "not", which the name leaves out.
     */
    public static final String ACCTISN_OR_STATUS_NOT_PRESENT_IN_INWARDBATCHDETAIL = "acctisn.or.status.is.not.present.in.inwardbatchdetail";
    public static final String OUTWARD_REMITTANCES_NOT_ALLOWED_FOR_THIS_INSTRUMENT_TYPE = "outward.remittances.not.allowed.for.this.instrument.type";
    public static final String NO_CR_TXN_FOUND_FOR_SELECTED_INSTRUMENTTYPE_OR_MAY_ALREADY_ISSUED = "no.cr.txn.found.for.selected.instrumenttype.or.already.issued";
    public static final String DUPLICATE_ISSUE_OF_INSTRUMENT_NOT_ALLOWED = "duplicate.issue.of.instrument.not.allowed";
    public static final String INSTRUMENT_ISSUE_IS_NOT_ALLOWED_FOR_THIS_INSTRUMENT_CODE = "instrument.issue.is.not.allowed.for.this.instrument.code";
    public static final String TRANSFER_NOT_ALLOWED_FOR_THIS_TRANSACTION_NO = "transfer.not.allowed.for.this.transaction.no";
    public static final String INVALID_SCHEDULE_NO = "invalid.schedule.no";
    public static final String NO_DENOMINATIONS_AVAILABLE_FOR_THIS_AGENT_AND_CURRENCY = "no.denominations.available.for.this.agent.and.currency";
    public static final String THIS_AGENT_DOES_NOT_HAVE_REQUIRED_TOTAL_DENOMINATION = "this.agent.does.not.have.required.total.denomination";
    public static final String NO_TC_DENOM_AVAILABLE_INSIDE_INVENTORY_FOR_ISSUE = "no.tc.denom.available.inside.inventory.for.issue";
    public static final String REQUIRED_QUANTITY_SHOULD_NOT_BE_GREATER_THAN_AVAILABLE_QUANTITY = "required.quantity.should.not.be.greater.than.available.quantity";
    public static final String AMOUNT_MARKED_SHOULD_NOT_BE_GREATER_THAN_TRANSACTION_AMOUNT = "amount.marked.should.not.be.greater.than.transaction.amount";
    public static final String TOTAL_AMOUNT_PLUS_AMOUNT_MARKED_SHOULD_NOT_BE_GREATER_THAN_TRANSACTION_AMOUNT = "total.amount.plus.amount.marked.should.not.be.greater.than.transaction.amount";
    public static final String INVALID_INSTRUMENT_NO = "invalid.instrument.no";
    public static final String INSTRUMENT_DATE_CANNOT_BE_GREATER_THAN_CURRENT_DATE = "instrument.date.cannot.be.greater.than.current.date";
    /**
     * The value shortens "instrument" to "instru", while the name spells it out.
     */
    public static final String INSTRUMENT_ENTERED_FOR_STOP_PAYMENT_NOT_AUTHORIZED = "instru.entered.for.stop.payment.not.authorized";
    public static final String INVALID_INSTRU_SERIES = "invalid.instru.series";
    public static final String MODE_OF_PAYMENT_MUST_BE_CLEARING = "mode.of.payment.must.be.clearing";
    /**
     * Three keys look alike: this one ("batch.is.not.untallied"), BATCH_IS_NOT_UN_TALLIED
     * ("batch.is.not.un.tallied") and BATCH_IS_UNTALLIED, which states the opposite. They are
     * three distinct strings.
     */
    public static final String BATCH_IS_NOT_UNTALLIED = "batch.is.not.untallied";
    public static final String THIS_INSTRUMENT_IS_ALREADY_MARKED_FOR_REVOKE = "this.instrument.is.already.marked.for.revoke";
    /**
     * The value reads "instrument.has.been.marked.for.payment", adding "been", which the name
     * omits.
     */
    public static final String INSTRUMENT_HAS_MARKED_FOR_PAYMENT = "instrument.has.been.marked.for.payment";
    public static final String CR_TXN_FOR_SELECTED_INSTRUMENT_IS_ALREADY_ISSUED = "cr.txn.for.selected.instrument.is.already.issued";
    public static final String TRANSFER_DEBIT_NOT_ALLOWED_FOR_THIS_INSTRUMENT_TYPE = "transfer.debit.not.allowed.for.this.instrument.type";
    public static final String NO_TCGC_INVENTORY_RECORD_FOUND_FOR_ENTERED_BATCH_NO = "no.tcgc.inventory.record.found.for.entered.batch.no";
    public static final String NO_TCGC_ISSUE_RECORD_FOUND_FOR_ENTERED_BATCH_NO = "no.tcgc.issue.record.found.for.entered.batch.no";
    public static final String THIS_SCHEDULE_BATCH_IS_ALREADY_AUTHORIZED = "this.schedule.batch.is.already.authorized";
    public static final String NO_SUCH_INSTRUMENT_PENDING_FOR_AUTHORIZATION = "no.such.instrument.pending.for.authorization";
    public static final String NO_TCGC_ENTRY_IS_PENDING_FOR_AUTHORISATION = "no.tcgc.entry.is.pending.for.authorisation";
    public static final String MORE_THAN_ONE_DRAWEE_BANK_AND_DRAWEE_BRANCH_FOUND_FOR_ENTERED_REG_SRL_NO = "more.than.one.drawee.bank.and.drawee.branch.found.for.entered.reg.srl.no";
    public static final String CANCEL_OUT_TRANS = "cancel.out.trans";
    public static final String BATCH_DOESNT_CONTAIN_ENTRIES = "batch.doesnt.contain.entries";
    public static final String NOT_REMITTANCE_BATCH = "not.remittance.batch";
    public static final String NO_ADVICE_REQUIRED = "no.advice.required";
    public static final String INSTRUMENT_LOST = "instrument.lost";
    public static final String INSTRUMENT_STOPPED = "instrument.stopped";
    public static final String INVALID_INSTRUMENT_CODE_FOR_BRANCH = "invalid.instrument.code.for.branch";
    public static final String TRANSFER_CREDIT_IS_NOT_ALLOWED_FOR_THIS_INSTRUMENT = "transfer.credit.is.not.allowed.for.this.instrument";
    public static final String PAYMENT_IS_NOT_ALLOWED_FOR_THIS_SCHEME = "payment.is.not.allowed.for.this.scheme";
    /**
     * SELECTED_INSTRUMENTTYPE_AND_INSTRUMENTCODE_TYPE_DOESNT_MATCH further down words the same
     * check with full words. The two give different keys.
     */
    public static final String SELECTED_INST_TYPE_AND_INSTCODE_TYPE_DOESNOT_MATCH = "selected.inst.type.and.instcode.type.doesnot.match";
    public static final String INST_AMT_CANNOT_EXCEED_MAXI_AMT_PER_INST = "inst.amt.cannot.exceed.maxi.amt.per.inst";
    public static final String OTHER_CURRENCY_INST_NOT_ALLOWED_IN_THIS_BRANCH = "other.currency.inst.not.allowed.in.this.branch";
    public static final String OTHER_CURRENCY_INST_NOT_ALLOWED_FOR_THIS_USER = "other.currency.inst.not.allowed.for.this.user";
    /**
     * PLEASE_SELECT_AN_INSTRUMENT_OF_THE_SAME_CURRENCY_AS_THAT_OF_THE_PREVIOUS_INSTRUMENT further
     * down is the long form of this key. They are separate strings, and each caller gets only the
     * one it names.
     */
    public static final String PLEASE_SELECT_INST_OF_SAME_CURRENCY_AS_THAT_OF_PREVIOUS_INST = "please.select.inst.of.same.currency.as.that.of.previous.inst";
    public static final String THIS_ACCT_HAS_CHQBOOK_ISSUED = "this.acct.has.chqbook.issued";
    /**
     * The value drops "of" ("from.bank.should.be.login.bank"), unlike the name.
     */
    public static final String FROM_BANK_SHOULD_BE_OF_LOGIN_BANK = "from.bank.should.be.login.bank";
    public static final String SIGNATURE_NOT_AVAILABLE_FOR_MODULES_WITH_PRODUCT_TYPE_OT = "signature.not.available.for.modules.with.product.type.ot";
    public static final String INWARD_REMITTANCE_NOT_ALLOWED_FOR_INSTRUMENT_CODE = "inward.remittance.not.allowed.for.instrument.code";
    public static final String INSTRUMENT_DETAILS_NOT_FOUND = "instrument.details.not.found";
    public static final String ADVICE_DETAILS_NOT_FOUND = "advice.details.not.found";
    public static final String INSTRUMENT_NOT_MARKED_FOR_STALE = "instrument.not.marked.for.stale";
    public static final String ADVICE_NOT_MARKED_FOR_STALE = "advice.not.marked.for.stale";
    public static final String INSTRUMENTS_DRAWN_ON_BRANCH_SHOULD_BE_SAME_AS_LOGIN_BRANCH = "instruments.drawn.on.branch.should.be.same.as.login.branch";
    public static final String INSTRUMENT_BRANCH_SHOULD_BE_SAME_AS_LOGIN_BRANCH = "instrument.branch.should.be.same.as.login.branch";
    public static final String INSTRUMENT_NOT_MARKED_FOR_STALE_OR_ALREADY_AUTHORISED = "instrument.not.marked.for.stale.or.already.authorised";
    /**
     * The value adds "entry" and spells out "authorization". The same holds for
     * DEBIT_RECEIVED_FROM_APEX_BANK_AUTHORIZED on the next line.
     */
    public static final String DEBIT_RECEIVED_FROM_APEX_BANK_PENDING_FOR_AUTH = "debit.received.from.apex.bank.entry.pending.for.authorization";
    public static final String DEBIT_RECEIVED_FROM_APEX_BANK_AUTHORIZED = "debit.received.from.apex.bank.entry.authorized";
    public static final String INSTRUMENT_IS_ALREADY_MARKED_FOR_STOP_PAYMENT = "instrument.is.already.marked.for.stop.payment";
    public static final String INSTRUMENT_IS_ALREADY_CANCELLED = "instrument.is.already.cancelled";
    public static final String INSTRUMENT_IS_ALREADY_PAID = "instrument.is.already.paid";
    public static final String DEBIT_IS_ALREADY_RECEIVED_FOR_THIS_INSTRUMENT = "debit.is.already.received.for.this.instrument";
    public static final String IWDRRECDATE_IS_LESS_THAN_CANCEL_DATE = "iwdrrecdate.is.less.than.cancel.date";
    public static final String CHEQUE_IS_ALREADY_MARKED_FOR_CANCEL = "cheque.is.already.marked.for.cancel";
    public static final String REVALIDATION_ENTRY_DONE_BUT_PENDING_FOR_AUTHORIZATION = "revalidation.entry.done.but.pending.for.authorization";
    public static final String REVALIDATION_ENTRY_ALREADY_DONE_FOR_THIS_ADVICE = "revalidation.entry.already.done.for.this.advice";
    public static final String ADVICE_IS_ALREADY_CANCELLED = "advice.is.already.cancelled";
    /**
     * This value has a "/" inside it ("already.paid/cancelled"). It is the only key here with a
     * character other than letters, digits and dots. Keep it in mind when splitting keys on "." or
     * matching them by pattern.
     */
    public static final String ADVICE_DETAILS_NOT_FOUND_OR_ALREADY_PAID_CANCELLED = "advice.details.not.found.or.already.paid/cancelled";
    /**
     * This key and FILE_PROCESSING_DONE_SUCCESSFULLY read as successful outcomes, not failures. Do
     * not assume every key in this class reports an error.
     */
    public static final String CHEQUE_BOOK_REQUISITION_DONE_SUCCESSFULLY_WITH_REQUEST_NO = "cheque.book.requisition.done.successfully.with.request.no";
    public static final String BRANCH_NOT_MATCH = "branch.not.match";
    public static final String DATA_GENERATION_DATE_NOT_MATCH = "data.generation.date.not.match";
    public static final String SERIAL_NUMBER_NOT_MATCH = "serial.number.not.match";
    public static final String FILE_PROCESSING_DONE_SUCCESSFULLY = "file.processing.done.successfully";
    public static final String ENTER_VALID_SHORT_DESCRIPTION = "enter.valid.short.description";
    public static final String NO_INSTRUMENT_CODE_FOR_SELECTED_SHORT_DESCRIPTION = "no.instrument.code.for.selected.short.description";
    public static final String DATE_OF_ISSUE_CAN_NOT_GREATER_THAN_CURRENT_DATE = "date.of.issue.can.not.greater.than.current.date";
    public static final String EFFECTIVE_DATE_CAN_NOT_GREATER_THAN_CURRENT_DATE = "effective.date.can.not.greater.than.current.date";
    public static final String INVALID_TOKEN_NO = "invalid.token.no";
    public static final String NO_RECORDS_FOUND_FOR_THE_INSTRUMENT_TYPE = "no.records.found.for.the.instrument.type";
    public static final String NO_IBR_NUMERIC_BRANCH_CODES = "no.ibr.numeric.branch.codes";
    public static final String NO_RECORD_FOR_STATE_FOUND_FOR_COUNTRY = "no.record.for.state.found.for.country";
    public static final String NO_VALID_TOKEN_AVAILABLE = "no.valid.token.available";
    public static final String NO_BATCH_NO_FOUND_FOR_THE_CLEARING_TYPE = "no.batch.no.found.for.the.clearing.type";
    public static final String INSTRUMENT_IS_ALREADY_ISSUED = "instrument.is.already.issued";
    public static final String INSTRUMENT_ALREADY_ISSUED_WITH_SAME_INSTRUMENTTYPE_SERIES_NO_YET_TO_BE_AUTHORIZED = "instrument.already.issued.with.same.instrumenttype.series.no.yet.to.be.authorized";
    public static final String NO_ADVICES_OF_THAT_BATCH = "no.advices.of.that.batch";
    public static final String THIS_SCHEDULE_IS_ALREADY_AUTHORISED = "this.schedule.is.already.authorised";
    public static final String THIS_SCHEDULE_IS_NOT_FOR_TCGC_ENCASHMENT = "this.schedule.is.not.for.tcgc.encashment";
    public static final String NO_BATCH_NO_FOUND_FOR_THE_SCHEDULE = "no.batch.no.found.for.the.schedule";
    /**
     * The value writes "instrument.code" as two words, while the name runs them together as
     * INSTRUMENTCODE.
     */
    public static final String WRONG_INSTRUMENTCODE_ENTERED_PLEASE_ENTER_CORRECT_INSTRUMENTCODE = "wrong.instrument.code.entered.please.enter.correct.instrument.code";
    public static final String SELECTED_INSTRUMENTTYPE_AND_INSTRUMENTCODE_TYPE_DOESNT_MATCH = "selected.instrumenttype.and.instrumentcode.type.doesnt.match";
    public static final String NO_GL_INFORMATION_FOR_INTRUMENT_CODE = "no.gl.information.for.intrument.code";
    public static final String CHARGES_DETAILS_NOT_FOUND = "charges.details.not.found";
    public static final String GL_NOT_DEFINED_FOR_CHARGE = "gl.not.defined.for.charge";
    public static final String PLEASE_REENTER_SELECT_VALID_INSTRUMENT_CODE = "please.reenter.select.valid.instrument.code";
    public static final String PLEASE_REENTER_SELECT_VALID_INSTRUMENTNO = "please.reenter.select.valid.instrumentno";
    public static final String PLEASE_REENTER_SELECT_VALID_INSTRUMENTSERIES = "please.reenter.select.valid.instrumentseries";
    public static final String INWARD_REMITTANCE_NOT_ALLOWED = "inward.remittance.not.allowed";
    public static final String ENTER_VALID_INSTRUMENT = "enter.valid.instrument";
    public static final String NO_CHARGE_RECORD_FOUND_FOR_THE_INSTRUMENT = "no.charge.record.found.for.the.instrument";
    public static final String PLEASE_SELECT_AN_INSTRUMENT_OF_THE_SAME_CURRENCY_AS_THAT_OF_THE_PREVIOUS_INSTRUMENT = "please.select.an.instrument.of.the.same.currency.as.that.of.the.previous.instrument";
    public static final String DECIMALS_IN_AMOUNT_ENTERED_EXCEEDS_DECIMAL_DEFINED_IN_CURRENCY_MASTER_SO_ROUNDING_THE_AMOUNT_ENTERED_TO = "decimals.in.amount.entered.exceeds.decimal.defined.in.currency.master.so.rounding.the.amount.entered.to";
    public static final String NO_RECORD_FOUND_IN_INSTRUMENT_TYPES_FOR_INSTRUMENT_CODE = "no.record.found.in.instrument.types.for.instrument.code";
    public static final String USER_WHO_CREATED_THE_ACCOUNT_CANNOT_AUTHORISE = "user.who.created.the.account.cannot.authorise";
    public static final String BATCH_IS_UNTALLIED = "batch.is.untallied";
	/**
	 * THIS_BATCH_IS_ALREADY_AUTHORISED further down uses the key
	 * "this.batch.is.already.authorised", which is a different string from
	 * "batch.already.authorised".
	 */
	public static final String BATCH_ALREADY_AUTHORISED = "batch.already.authorised";
	public static final String ENTERED_INSTRUMENT_TYPE_IS_NOT_VALID= "entered.instrument.type.is.not.valid";
	public static final String INVENTORY_IS_NOT_SUFFICIENT_TO_ISSUE_MULTIPLE_INSTRUMENTS= "inventory.is.not.sufficient.to.issue.multiple.instruments";
	public static final String INVALID_BATCH_NUMBER = "invalid.batch.number";
	public static final String NO_RECORD_FOUND_FOR_ENTERED_BANK_BRANCH = "no.record.found.for.entered.bank.branch";
	public static final String MODIFICATION_NOT_ALLOWED_FOR_MULTIPLE_INSTRUMENT_ISSUE = "modification.not.allowed.for.multiple.instrument.issue";
	/**
	 * The name and value spell "authorization" with a z. INSTRUMENT_IS_NOT_AUTHORIZED and several
	 * others here also use -ized, while many keys use -ised. Keep each spelling exactly as
	 * written.
	 */
	public static final String INSTRUMENT_IS_PENDING_FOR_AUTHORIZATION ="instrument.is.pending.for.authorization";
	public static final String NOT_A_VALID_INSTRUMENT_CODE_FOR_OUTWARD_REMITTANCE = "not.a.valid.instrument.code.for.outward.remittance";
	public static final String IBR_NUMERIC_FAVOUROF_CANNOT_BE_BLANK = "ibr.numeric.favourof.cannot.be.blank";
	public static final String IBR_BRANCH_MUST_NOT_BE_SAME_AS_REMITTANCE_BRANCH = "ibr.branch.must.not.be.same.as.remittance.branch";
	public static final String YOU_HAVE_WRONGLY_ENTERED_THIS_PROGRAM_CLICK_ON_GO_TO_GO_FOR_ENTRY = "you.have.wrongly.entered.this.program.click.on.go.to.go.for.entry";
	public static final String TRANSACTION_FAILED_ERROR = "transaction.failed.error";
	public static final String THIS_INSTRUMENT_IS_ALREADY_CANCELLED_AND_AUTHORIZED = "this.instrument.is.already.cancelled.and.authorized";
	public static final String NO_DETAIL_FOUND_FOR_THIS_CUSTOMER = "no.detail.found.for.this.customer";
	public static final String INCORRECT_MODE_OF_PAYMENT = "incorrect.mode.of.payment";
	public static final String THIS_BATCH_IS_ALREADY_AUTHORISED = "this.batch.is.already.authorised";
	public static final String INREMREGISTER_DETAILS_NOT_FOUND = "inremregister.details.not.found";
	public static final String DETAIL_NOT_FOUND = "detail.not.found";
	public static final String THIS_INSTRUMENT_CAN_NOT_BE_ISSUED_FOR_DUPLICATE = "this.instrument.can.not.be.issued.for.duplicate";
	public static final String INSTRUMENT_IS_MARKED_LOST ="instrument.is.marked.lost";
	/**
	 * This key differs from BATCH_IS_NOT_UNTALLIED only by the extra dot in "un.tallied". Swapping
	 * one for the other changes the key.
	 */
	public static final String BATCH_IS_NOT_UN_TALLIED ="batch.is.not.un.tallied";
	public static final String ERROR_OCCOURED_NO_INSTRUMENT_SPECIFIED_IN_DATABASE ="error.occoured.no.instrument.specified.in.database";
	public static final String NO_INSTRUMENT_SPECIFIED_FOR_BANK ="no.instrument.specified.for.bank";
	public static final String INVALID_MAS_BRANCH ="invalid.mas.branch";
	public static final String EFFECTIVE_DATE_MUST_BE_GREATER_OR_EQUAL_TO_DATE_OF_ISSUE = "effective.date.must.be.greater.or.equal.to.date.of.issue";
	public static final String ENTERED_CYPHER_CODE_NOT_MATCHES_WITH_OTHER_DETAILS = "entered.cypher.code.not.matches.with.other.details";
	public static final String GL_NOT_FOUND = "gl.not.found";
	/**
	 * The value starts with "an.", which the name does not have.
	 */
	public static final String ERROR_HAS_OCCURRED_RE_ENTER_THE_PROGRAM = "an.error.has.occurred.re.enter.the.program";
	public static final String FOR_SELECTED_SCHEME_TRANSFER_CREDIT_IS_NOT_ALLOWED = "for.selected.scheme.transfer.credit.is.not.allowed";
	public static final String PLEASE_ENTER_AMOUNT = "please.enter.amount";
	public static final String WRONG_ENTERED_ENTER_CORRECT = "wrong.entered.please.enter.correct";
	public static final String INVALID_TRANSACTION_DETAILS_FOUND = "invalid.transaction.details.found";
	public static final String NO_RECORD_FOUND_IN_FOR_ENTERED = "no.record.found.in.for.entered";
	public static final String INSTRUMENT_NO_NOT_PRESENT_IN_INSTRUMENT_INVENTORY = "instrument.no.not.present.in.instrument.inventory";
	public static final String SAME_USER_WHO_HAS_ISSUED_THE_INSTRUMENT_CAN_NOT_AUTHORISE ="same.user.who.has.issued.the.instrument.can.not.authorise";
	public static final String NO_INSTRUMENT_MARKED_LOST_FOR_REVOKE = "no.instrument.marked.lost.for.revoke";
	public static final String NO_INSTRUMENT_MARKED_LOST_OR_MAY_BE_LOST_AND_AUTHORIZED = "no.instrument.marked.lost.or.may.be.lost.and.authorized";


}

/**
 * Remote Class exceptions
 */
public static class RemoteEx{
  public static final String CALL_FAILED = "remote.call.failed";
  /**
   * This key starts with home., unlike the remote. prefix beside it.
   */
  public static final String CREATE_FAILED = "home.create.failed";
	public static final String UNKOWN_HOST = "unknown.host";

}

/**
 * Report Related Exceptions
 */
public static class ReportEx{
	/**
	 * These values are compile-time constants, so every class using one holds a copy. After
	 * editing a value, recompile all users or they keep the old text. No two values in this class
	 * are equal; keep new ones distinct so a value names one constant.
	 */
	public static final String INVALID_XML_FILE = "invalid.xml.file";
	public static final String NOT_FOUND_PASSBOOK = "not.found.passbook";
	public static final String PAGE_SETUP_ATTRIB = "page.setup.attrib";
	public static final String FILE_CREATION_FAIL = "file.creation.fail";
	public static final String NOT_FOUND_XML = "not.found.xml";
	public static final String ERROR_FETCH_JOINTHOLDER = "error.fetch.jointholder";
	public static final String ERROR_FETCH_TRANSACTION = "error.fetch.transaction";
	public static final String ERROR_FETCH_TXNHISTORY = "error.fetch.txnhistory";

	public static final String NOT_LOCATE_PRINT_SERVICE = "not.locate.print.service";
	public static final String PRINTER_NOT_SUPPORT_FORMAT = "printer.not.support.format";
	/**
	 * This key has no report segment, so its text alone does not show it belongs to this group.
	 */
	public static final String FILE_NOT_FOUND = "file.not.found";
	public static final String UNABLE_TO_PRINT_FILE = "unable.to.print.file";
	public static final String ERROR_WHILE_PRINTING = "error.while.printing";
  public static final String UNABLE_TO_READ_FILE = "unable.to.read.file";
  public static final String UNABLE_TO_CREATE_TEMP_DIR = "unable.to.create.temp.dir";
  public static final String INVALID_PAGE_RANGE = "invalid.page.range";

	public static final String NOT_MATCH_REPORTENGINE_DATE = "not.match.reportengine.date";
	public static final String NO_REPORT_BRANCH_PARAM = "no.report.branch.param";
	public static final String NO_VALID_PARAMETER = "no.valid.parameter";
	public static final String DEFINE_PROCEDURE = "define.procedure";
	public static final String DEFINE_USINGPARAM = "define.usingparam";
	public static final String REPORT_NAME_NOT_FOUND = "report.name.not.found";
	public static final String ERROR_WHILE_CREATING_TEXT_FILE = "error.while.creating.text.file";
	public static final String ERROR_WHILE_CREATING_FILE = "error.while.creating.file";
	public static final String REPORT_NOT_FOUND_IN_PROCEDURE = "report.not.found.in.procedure";
	public static final String CANNOT_GREATER_THAN_CURRENT_DATE = "cannot.greater.than.current.date";
	public static final String LABELS_OF_INPUT_PARAM_DOES_NOT_MATCHES = "labels.of.input.param.does.not.matches";
	public static final String DATE_NOT_AVAILABLE = "date.not.available";
    public static final String FROM_DATE_CANNOT_GREATER_THAN_CURRENT_DATE="fromdate.should.be.greater.than.current.date";
    /**
     * The key text ties the from and to dates to a largest allowed gap. The gap itself is not part
     * of the key.
     */
    public static final String DIFFERENCE_BETWEEN_FROM_DATE_AND_TO_DATE_SHOULD_NOT_BE_GREATER="difference.between.fromdate.and.todate.should.not.be.greater";

    /**
     * Report name, serial number and report type each have their own uniqueness key, so a message
     * can name the field that repeated.
     */
    public static final String REPORT_NAME_MUST_BE_UNIQUE = "report.name.must.be.unique";
    public static final String SERIAL_NO_MUST_BE_UNIQUE = "serial.no.must.be.unique";
	public static final String REPORT_TYPE_MUST_BE_UNIQUE = "report.type.must.be.unique";
    public static final String REPORT_TYPE_NOT_SUPPORT = "report.type.not.support";
    public static final String REPORT_IS_UNDEFINED = "report.is.undefined";

	public static final String INTEREST_PROVISION_IS_NOT_APPLICABLE_FOR_THIS_SCHEME = "interest.provision.is.not.applicable.for.this.scheme";
	public static final String PLEASE_SET_UPDATE_TD_INTEREST_PAYABLE = "please.set.update.td.interest.payable";
	public static final String PLEASE_SET_POST_INT_TO_ACCOUNT = "please.set.post.int.to.account";
	public static final String RECORDS_NOT_FOUND_IN_THE_ENTERED_RANGE = "records.not.found.in.the.entered.range";

	public static final String EXCEPTION_IN_REPPRINTPDF_WHILE_CONVERTING_TO_PDF = "exception.in.repprintpdf.while.converting.to.pdf";
	public static final String NO_RECORD_FOUND_FOR_REPORT = "no.record.found.for.report";
	public static final String EXCEPTION_IN_REPORT_SCREEN = "exception.in.report.screen";
	/**
	 * The value is spelled fething. Code matching this key must use that exact text.
	 */
	public static final String ERROR_IN_FETCH_FILE_NAME = "error.fething.file.name";


}

/**
 * <pre>
 * File Name     ExCode.SIEx .java
 * 
 * Description:
 * This class is used to add all the SI specific error code.
 * </pre>
 */
public static class SIEx {
	/**
	 * Each value is the key string itself, so renaming a constant is harmless, but editing a value
	 * changes the key every caller passes on or compares against.
	 */
	public static final String INVALID_SI_NO = "invalid.si.no";
	/**
	 * This key and the ones at 19 and 53 each name a different list of product type codes and stay
	 * separate keys, so picking one does not cover the others.
	 */
	public static final String ONLY_PROD_TYPE_DD_DL_TD_ALLOW = "only.prod.type.dd.dl.td.allow";
	public static final String TRANSFER_PAY_NOT_ALLOWED = "transfer.pay.not.allowed";
	public static final String STANDING_INST_NOT_ALLOWED = "standing.inst.not.allowed";
	public static final String DAILYDEPOSIT_IS_ALLOWED_FOR_TD_MODULE = "dailydeposit.is.allowed.for.td.module";
	/**
	 * This key and the one at 26 have almost the same name but different values ("currentdate"
	 * against "current.date"), so they are not interchangeable.
	 */
	public static final String START_DATE_NOT_LESS_THAN_CURRENTDATE = "start.date.not.less.than.currentdate";
	public static final String ONLY_PROD_TYPE_DD_DL_TD_TL_ALLOW = "only.prod.type.dd.dl.td.tl.allow";
	public static final String TRANSFER_RECEIPT_NOT_ALLOWED = "transfer.receipt.not.allowed";
	public static final String TERM_DEPOSIT_ACCT_IS_NOT_ALLOWED_AS_CREDIT_ACCT = "term.deposit.acct.is.not.allowed.as.credit.acct";
	public static final String CR_ACCT_CANNOT_BE_SAME_AS_DR_ACCT = "cr.acct.cannot.be.same.as.dr.acct";
	public static final String EXECUTION_PRIORITY_CANT_BE_SAME = "execution.priority.cant.be.same";
	public static final String RENT_IS_ALREADY_PAID_FOR_THIS_YEAR = "rent.is.already.paid.for.this.year";
	public static final String LOCKER_DOES_NOT_BELONG_TO_SAME_CUSTOMER = "locker.does.not.belong.to.same.customer";
	public static final String START_DATE_NOT_LESS_THAN_CURRENT_DATE = "start.date.not.less.than.current.date";
	public static final String CHARGES_CANNOT_BE_LESS_THAN_MINIMUM_DEFINED = "charges.cannot.be.less.than.minimum.defined";
	public static final String CHARGES_CANNOT_BE_MORE_THAN_MAXIMUM_DEFINED = "charges.cannot.be.more.than.maximum.defined";
	public static final String NO_SI_FOUND_FOR_ENTERED_ACCOUNT = "no.si.found.for.entered.account";
	/**
	 * The value is spelled "can.not" while the constant name says CANNOT, so anything matching on
	 * the text must use the value.
	 */
	public static final String CHARGES_CANNOT_BE_GREATER_THAN_DIFF_INSTRUAMT_CHARGESAMT = "charges.can.not.be.greater.than.diff.instruamt.chargesamt";
	public static final String NOT_ALLOW_TO_DELETE_CREDIT_SI = "not.allow.to.delete.credit.si";
	public static final String SI_NO_IS_ALREADY_AUTHORIZED = "si.no.is.already.authorized";
	public static final String ALREADY_ENTERED_CR_ACCOUNT_NO = "already.entered.cr.account.no";
	/**
	 * The value carries the spelling "unauht" exactly as written, so it has to be matched as is.
	 */
	public static final String NO_UNAUHT_SI_NO_FOUND_FOR_MODIFICATION = "no.unauht.si.no.found.for.modification";
	public static final String SI_NOT_ALLOWED_FOR_THIS_SCHEME = "si.not.allowed.for.this.scheme";
	public static final String SI_NO_IS_NOT_AUTHORIZE = "si.no.is.not.authorize";
	public static final String SI_NO_REVOKED_BUT_PENDING_FOR_AUTH_REJECT = "si.no.revoked.but.pending.for.auth.reject";
	public static final String SI_NO_ALREADY_REVOKED = "si.no.already.revoked";
	public static final String NO_SI_DEBIT_ENTRY_FOR_THIS_ACCT = "no.si.debit.entry.for.this.acct";
	public static final String ENTER_ATLEAST_ONE_CREDIT_ACCOUNT = "enter.atleast.one.credit.account";
	public static final String NO_SI_TO_EXECUTE = "no.si.to.execute";
	public static final String LOCKER_NO_IS_NOT_AUTHORIZED = "locker.no.is.not.authorized";
	public static final String AS_AND_WHEN_SCHEME_IS_NOT_ALLOWED_IN_CREDIT_SI = "as.and.when.scheme.is.not.allowed.in.credit.si";
	public static final String CASH_SI_NOT_APPLICABLE_FOR_THIS_ACCT_ENTER_CORRECT_ACCT = "cash.si.not.applicable.for.this.acct.enter.correct.acct.no";
	public static final String THIS_REFERENCE_NUMBER_ALREADY_EXIST = "this.reference.number.already.exist";
	public static final String THIS_REFERENCE_NUMBER_IS_PENDING_FOR_AUTHORIZATION = "this.reference.number.is.pending.for.authorization";
	public static final String THIS_REFERENCE_NUMBER_IS_PENDING_FOR_REVOKE_AUTHORIZATION = "this.reference.number.is.pending.for.revoke.authorization";
	public static final String START_DATE_CANNOT_BE_LESS_THAN_ACCOUNT_OPEN_DATE = "start.date.cannot.be.less.than.account.open.date";
	public static final String THIS_REFERENCE_NUMBER_IS_ALREADY_AUTHORIZED = "this.reference.number.is.already.authorized";
	public static final String THIS_REFERENCE_NUMBER_IS_ALREADY_REVOKED = "this.reference.number.is.already.revoked";
	public static final String END_DATE_SHOULD_NOT_BE_LESS_THAN_CURRENT_DATE = "end.date.should.not.be.less.than.current.date";
	public static final String END_DATE_SHOULD_NOT_BE_LESS_THAN_START_DATE = "end.date.should.not.be.less.than.start.date";
	public static final String ONLY_PROD_TYPE_DD_DL_TD_TL_OT_ALLOW = "only.prod.type.dd.dl.td.tl.ot.allow";	


}

/**
 * This class holds dotted lowercase key strings. The keys are static, so reading them never needs
 * an instance.
 */
public static class TradefinEx {

	
	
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

	
	
}

/**
 * Message keys for transaction, clearing, cash, token, schedule and instrument handling. Each
 * field is a public static final String initialised with a literal, so it is a compile-time
 * constant: Java copies the value into every class that reads it when that class is compiled.
 * After changing a value here, recompile every class that uses it, or those classes keep the old
 * text. The string value, not the constant name, is what any lookup by key matches. Keys are
 * case-sensitive and must match character for character, including dots.
 */
public static class TranEx {
    public static final String AGAINST_EFFECT_BR_NOT_ALLOWED = "against.effect.br.not.allowed";

    /**
     * Three separate keys cover an invalid transaction number: this one ("invalid.txn.no"),
     * INVALID_TRANSACTION_NO ("invalid.transaction.no") and INVALID_TRANSACTION ("invalid.txn").
     * They are not aliases of each other, so swapping one for another changes which text is found.
     */
    public static final String INVALID_TXN_NO = "invalid.txn.no";

    public static final String TXN_NOT_AUTHORIZED = "txn.not.authorized";

    public static final String TRANSACTION_CODE_MUST_BE_OF_TWO_DIGITS = "transaction.code.must.be.of.two.digits";

    public static final String ONLY_DEBIT_TXN_ALLOWED = "only.debit.txn.allowed";

    public static final String NO_OWSCHEDULES = "no.owschedules";

    public static final String NO_CLEARING_TYPE_CODES = "no.clearingtypecodes";

    public static final String NO_OWINSTRUMENT = "no.owinstrument";

    public static final String NO_INSTRUMENTTYPES = "no.instrumenttypes";

    public static final String ERROR_INS_OWINSTRUMENTS = "error.ins.owinstruments";

    public static final String ERROR_INS_OWPAYINSLIPS = "error.ins.owpayinslips";

    public static final String ERROR_UPD_OWSCHEDULES = "error.upd.owschedules";

    public static final String NO_SRL_NO_IN_TRANS_DET_FOR_BATCH_NO = "no.srl.no.in.trans.det.for.batch.no";

    public static final String ERROR_FETCH_LAST_SERIAL_NO_FROM_TRANS_DET_FOR_BT_NO = "error.fetch.last.serial.no.from.trans.det.for.bt.no";

    public static final String NO_PAYINSLIP = "no.payinslip";

    public static final String NO_SCHEDULE_DETAILS = "no.schedule.details";

    public static final String ERROR_FETCH_SCHEDULE_DETAILS = "error.fetch.schedule.details";

    public static final String ERROR_FETCH_BATCH_DETAILS = "error.fetch.batch.details";

    public static final String NO_PRODUCT_TYPE = "no.product.type";

    public static final String ERROR_FETCH_PRODUCT_TYPE = "error.fetch.product.type";

    public static final String ERROR_FETCH_PAYINSLIP_DETAILS = "error.fetch.payinslip.details";

    public static final String ERROR_VALIDATE_SCHEDULE_NO = "error.validate.schedule.no";

    public static final String INVALID_FILE_FORMAT = "invalid.file.format";

    public static final String ERROR_READ_FILE = "error.read.file";

    public static final String FILE_NOT_EXIST = "file.not.exist";

    public static final String RECORDS_NOT_FOUND = "records.not.found";

    public static final String ERROR_FETCHING_PARTICULARS_DETAILS = "error.fetching.particulars.details";

    public static final String ERROR_FETCHING_TYPE_OF_BALANCE = "error.fetching.type.of.balance";

    public static final String ERROR_UPDATING_PARTICULARS = "error.updating.particulars";

    public static final String CLEARING_TYPE_DESC_NOT_FOUND = "clearing.type.desc.not.found";

    public static final String INSTRUMENT_IS_STALE = "instrument.is.stale";

    public static final String CLEARING_DEBIT_NOT_ALLOW_FOR_INSTRUMENT_CODE =
            "clearing.debit.not.allow.for.instrument.code";

    public static final String NO_MODULE_TYPE = "no.module.type";

    public static final String RECORD_ALREADY_EXIST = "record.already.exist";

    public static final String RECORD_ALREADY_EXIST_FOR_ADVICE_NO = "record.already.exist.for.advice.no";

    /**
     * The key shortens the name's "less than curr date" to "less.currdate".
     * TO_DATE_LESS_THAN_CURR_DATE below does the same. Search by the value when tracing where the
     * text comes from.
     */
    public static final String FROM_DATE_LESS_THAN_CURR_DATE = "from.date.less.currdate";

    public static final String TO_DATE_LESS_THAN_CURR_DATE = "to.date.less.currdate";

    /**
     * The name says "less than to date" but the key drops "than": "from.date.less.to.date".
     */
    public static final String FROM_DATE_LESS_THAN_TO_DATE = "from.date.less.to.date";

    public static final String BRANCH_OTHER_THAN_LOGIN_BRANCH = "branch.other.than.loginbranch";

    public static final String INVALID_RECON_TRANS_WITH_BRANCH = "invalid.recon.trans.with.branch";

    public static final String ERROR_IN_INSERTING_BRANCHRECON = "error.in.inserting.branchrecon";

    public static final String ERROR_IN_READING_DATA_FROM_FILE = "error.in.reading.data.from.file";

    public static final String DATA_NOT_FOUND_IN_FILE = "data.not.found.in.file";

    public static final String DEBIT_CREDIT_NOT_MATCH = "debit.credit.not.match";

    public static final String UNAUTHORISED_BATCH_EXIST = "unauthorised.batch.exist";

    public static final String BATCH_ALREADY_CREATED = "batch.already.created";

    public static final String CLEARING_HOUSE_HEAD_GL_NOT_DEFINE = "clearing.house.head.gl.not.define";

    public static final String SUSPENSE_HEAD_ACCOUNT_NOT_DEFINE = "suspense.head.account.not.define";

    /**
     * The key adds "occured" after "error", which the constant name leaves out.
     */
    public static final String ERROR_GETTING_COUNT_ROWS_FROM_BRANCHRECON =
            "error.occured.getting.count.rows.from.branchrecon";

    public static final String BRANCH_CAN_NOT_TAKE_PART_IN_HIGH_VALUE_CLEARING =
            "branch.cant.take.part.in.high.value.clearing";

    public static final String BRANCH_CAN_NOT_TAKE_PART_IN_MICR_CLEARING = "branch.cant.take.part.in.micr.clearing";

    public static final String BRANCH_CAN_NOT_TAKE_PART_IN_LOCAL_CLEARING = "branch.cant.take.part.in.local.clearing";

    public static final String PLEASE_ENTER_VALID_USER_CODE = "please.enter.valid.user.code";

    /**
     * The name mentions both "already circulated" and "not found", but the key mentions
     * circulation only. Both situations share this one key.
     */
    public static final String TOKEN_NO_IS_ALREADY_CIRCULATED_OR_NOT_FOUND = "token.no.is.already.circulated";

    public static final String MULTIPLE_SCHEDULES_NOT_ALLOWED = "multiple.schedule.not.allowed";

    /**
     * The key is "token.not.found", not "token.not.available". TOKEN_DOES_NOT_EXIST,
     * NOT_VALID_TOKEN and TOKEN_IS_NOT_ISSUE_TO_ANY_USER are separate keys with their own text.
     */
    public static final String TOKEN_NOT_AVAILABLE = "token.not.found";

    public static final String NO_RECS_FOUND_FOR_BATCH_NO = "no.recs.found.for.batch.no";

    public static final String NO_RECS_IN_INW_BATCH_DETAIL_FOR_BATCH_NO = "no.recs.in.inw.batch.detail.for.batch.no";

    public static final String INVALID_CLEARING_TYPE = "invalid.clearing.type";

    public static final String TOKEN_DOES_NOT_EXIST = "token.does.not.exist";

    public static final String TOKEN_IS_NOT_IN_CIRCULATION = "token.is.not.in.circulation";

    public static final String TRANSACTION_IS_NOT_YET_AUTHORISED = "transaction.is.not.yet.authorised";

    public static final String TOKEN_IS_NOT_LINKED_TO_ANY_CASHPAYMENT = "token.is.not.linked.to.any.cashpayment";

    /**
     * The constant name reads TRANSCATION, but the key spells "transaction". Searching for the
     * name and searching for the key give different hits.
     */
    public static final String NO_TRANSCATION_PENDING_FOR_DISBURSEMENT = "no.transaction.pending.for.disbursement";

    public static final String DISBURSE_PAYMENT_IS_NOT_SET_FOR_BRANCH = "disburse.payment.is.not.set.for.branch";

    public static final String NO_TRANSACTION_IS_DONE_FOR_ENTERED_DATA = "no.transaction.is.done.for.entered.data";

    public static final String ENTERED_TOKEN_ALREADY_EXIST = "entered.token.already.exist";

    public static final String USER_NOT_ALLOWED_FOR_TRANSACTION = "user.not.allowed.for.transaction";

    public static final String TOKEN_NOT_REQUIRED_FOR_BANK = "token.not.required.for.bank";

    /**
     * Several keys cover a user's cash running short: this one,
     * AMOUNT_CAN_NOT_EXCEED_TOTAL_CASH_OF_USER ("amount.cannot.exceed..."), USER_INSUFFICIENT_CASH
     * and NOT_ENOUGH_CURRENCY_WITH_USER. Each is its own key.
     */
    public static final String AMOUNT_EXCEEDS_TOTAL_CASH_OF_USER = "amount.exceeds.total.cash.of.user";

    public static final String BATCH_ALREADY_CREATED_CREATE_ANOTHER_BATCH = "batch.already.created.create.another.batch";

    public static final String RECORD_NOT_PRESENT_IN_RECONGLPARAMETER = "record.not.present.in.reconglparameter";

    public static final String SCHEDULE_ALREADY_CLOSED = "schedule.already.closed";

    /**
     * SCHEDULE_POSTED ("schedule.posted") and SCHEDULE_HAS_BEEN_POSTED
     * ("schedule.has.been.posted") are separate keys. So are SCHEDULE_REGULARISED and
     * SCHEDULE_HAS_BEEN_REGULARISED, and SCHEDULE_TALLIED and SCHEDULE_HAS_BEEN_TALLIED.
     */
    public static final String SCHEDULE_POSTED = "schedule.posted";

    public static final String SCHEDULE_REGULARISED = "schedule.regularised";

    public static final String SCHEDULE_TALLIED = "schedule.tallied";

    /**
     * The keys from here through SCHEDULE_NOT_POSTED_REGULARISED each name one pairing of schedule
     * states, such as opened but not closed or closed but not tallied. Choosing the key for a
     * state must pick the exact pairing, because no key covers several states.
     */
    public static final String SCHEDULE_OPENED_BUT_NOT_CLOSED = "schedule.opened.but.not.closed";

    public static final String SCHEDULE_CLOSED_BUT_NOT_TALLIED = "schedule.closed.but.not.tallied";

    public static final String SCHEDULE_OPENED_BUT_NOT_TALLIED = "schedule.opened.but.not.tallied";

    public static final String SCHEDULE_CLOSED = "schedule.closed";

    public static final String SCHEDULE_OPEN = "schedule.open";

    public static final String SCHEDULE_HAS_BEEN_REGULARISED = "schedule.has.been.regularised";

    public static final String SCHEDULE_TALLIED_BUT_NOT_POSTED = "schedule.tallied.but.not.posted";

    public static final String SCHEDULE_STATUS_OTHER_THAN_POSTED = "schedule.status.other.than.posted";

    public static final String SCHEDULE_CLOSED_BUT_NOT_POSTED = "schedule.closed.but.not.posted";

    public static final String SCHEDULE_OPEN_BUT_NOT_POSTED = "schedule.open.but.not.posted";

    /**
     * Schedule-level counterpart of INST_STAUS_ALREADY_REGULARISED_USE_LATE_RETURN_OPTION further
     * down. The two keys differ, so schedule and instrument checks give different text.
     */
    public static final String SCHEDULE_REGULARISED_USE_LATE_RETURN_OPTION =
            "schedule.regularised.use.late.return.option";

    public static final String SCHEDULE_BOUNCED = "schedule.bounced";

    /**
     * The key inserts "yet" ("schedule.not.yet.posted.regularised"), which the constant name does
     * not have.
     */
    public static final String SCHEDULE_NOT_POSTED_REGULARISED = "schedule.not.yet.posted.regularised";

    public static final String ERROR_FETCH_UNCLEARED_CHQ_DETAILS = "error.fetching.uncleared.chq.details";

    public static final String ERROR_FETCH_SUMMERY_FOR_TXN_HISTORY = "error.fetching.summery.for.txn.history";

    public static final String ERROR_CALCULATE_TOTAL_AMT_PAID = "error.calculating.total.amt.paid";

    public static final String NO_TXN_HISTORY_DETAILS_FOUND = "no.txn.history.details.found";

    public static final String BATCH_IS_TALLIED_CANNOT_DELETE = "batch.is.tallied.cannot.delete.txn";

    public static final String INVALID_TRANSACTION_NO = "invalid.transaction.no";

    public static final String TOKEN_IN_CIRCULATION = "token.in.circulation";

    public static final String TOKEN_MARKED_LOST = "token.marked.lost";

    public static final String TOKEN_MARKED_UNUSABLE = "token.marked.unusable";

    public static final String NOT_VALID_TOKEN = "not.valid.token";

    /**
     * The key is "schedule.date.same.currdate". The "must" in the name is not part of it.
     */
    public static final String SCHEDULE_DATE_MUST_SAME_AS_CURR_DATE = "schedule.date.same.currdate";

    /**
     * The key begins "no.lastsrlnodebit". It moves "no" to the front and joins "transferheader"
     * into one word.
     */
    public static final String LASTSRLNODEBIT_NOT_FOUND_IN_TRANSFER_HEADER = "no.lastsrlnodebit.in.transferheader";

    public static final String SERIAL_NOS_NOT_FOUND_IN_TRANSFER_HEADER = "serial.nos.not.found.in.transferheader";

    public static final String RECORD_NOT_FOUND_IN_GENERALLEDGER = "rec.not.found.in.generalledger";

    public static final String DIFFERENCE_AMT_WILL_PAY = "difference.amt.will.pay";

    public static final String DIFFERENCE_AMT_WILL_RECEIVE = "difference.amt.will.receive";

    public static final String ONLY_HEAD_CASHIER_ALLOWED = "only.head.cashier.allowed";

    public static final String CASH_MODULE_NOT_IMPLEMENTED = "cash.module.not.implemented";

    public static final String PLEASE_USE_INWARD_PAYMENT_OPTION = "use.inward.payment.option";

    public static final String SCHEDULE_MUST_POSTED = "schedule.must.posted";

    public static final String PENDING_TILL_DATE_NOT_AVAILABLE = "pending.till.date.not.available";

    public static final String ONLY_CREDIT_TXN_ALLOWED = "only.credit.txn.allowed";

    public static final String NO_OUTREMREGISTER = "no.outremregister";

    public static final String CHANGED_DATE_HOLIDAY = "changed.date.is.holiday";

    public static final String USER_NOT_VALID_FOR_OPERATION = "user.is.not.valid.for.this.operation";

    public static final String SOME_TOKENS_NOT_FOUND = "some.tokens.not.found";

    public static final String BATCH_IS_AUTHORIZED = "batch.is.authorized";

    public static final String USER_INSUFFICIENT_CASH = "user.insufficient.cash";

    public static final String WITHDRAWAL_SLIP_NOT_ALLOWED = "withdrawal.slip.not.allowed";

    /**
     * Three chequebook-issued keys exist with different values: "acct.has.chequebook.issued" here,
     * "account.has.chequebook.issued" (ACCOUNT_HAS_CHEQUEBOOK_ISSUED) and
     * "cheque.book.is.issued.to.this.account" (CHEQUE_BOOK_IS_ISSUED_TO_THIS_ACCOUNT).
     */
    public static final String ACCT_HAS_CHEQUEBOOK_ISSUED = "acct.has.chequebook.issued";

    public static final String CHEQUE_IS_OTHER_THAN_INSTRUMENT_CHEQUE = "cheque.is.other.than.instrument.cheque";

    public static final String NO_PAN_NUMBER_FOUND = "no.pan.number.found";

    public static final String ENTER_CHQ_NO = "enter.chq.no";

    public static final String CHQ_DATE_NOT_NULL = "chq.date.not.null";

    public static final String BATCH_IS_NOT_YET_TALLIED_FOR_BATCH_NO = "batch.is.not.yet.tallied.for.batch.no";

    /**
     * The key adds "code" ("vault.user.code.does.not.exist"), which the constant name does not
     * include.
     */
    public static final String VAULT_USER_DOES_NOT_EXIST = "vault.user.code.does.not.exist";

    public static final String CURRENCY_DOES_NOT_EXIST = "currency.does.not.exist";

    public static final String CASH_IN_USER_CAN_NOT_SAME_AS_CASH_OUT_USER =
            "cash.in.user.cannot.be.same.as.cash.out.user";

    /**
     * This is the only key in the class with a hyphen ("re-enter"). It also starts with "usercode"
     * rather than "cash.in", so it shares no prefix with the other CASH_IN_USER keys around it.
     */
    public static final String INVALID_CASH_IN_USERID = "usercode.is.not.valid.please.re-enter";

    public static final String CASH_IN_USER_IS_NOT_ACTIVE = "cash.in.user.is.not.active";

    public static final String CASH_IN_USER_IS_NOT_ENABLED = "cash.in.user.is.not.enabled";

    public static final String CASH_IN_USER_IS_LOCKED = "cash.in.user.is.locked";

    public static final String CASH_IN_USER_SHOULD_BE_TELLER_OR_CASHIER =
            "cash.in.user.should.be.either.teller.or.cashier";

    public static final String PENDING_ENTRIES = "pending.entries";

    public static final String AMOUNT_CAN_NOT_EXCEED_TOTAL_CASH_OF_USER = "amount.cannot.exceed.total.cash.of.user";

    public static final String TXN_AMT_CAN_NOT_EXCEED_TOTAL_AMT_FOR_VAULT = "txn.amt.can.not.exceed.total.amt.for.vault";

    public static final String ACCT_CURRENCY_AND_BASE_CURRENCY_SHOULD_BE_SAME =
            "acct.currency.and.base.currency.should.be.same";

    public static final String INITIAL_DEPOSIT_TO_THIS_SCHEME_IS_ALLOWED_BY_CASH_ONLY =
            "initial.deposit.to.this.scheme.is.allowed.by.cash.only";

    public static final String CLG_IS_ALREADY_PENDING_FOR_TD = "clg.is.already.pending.for.td";

    public static final String SOME_DEPOSIT_ALREADY_MADE_BY_CASH_OR_TRANSFER_FOR_TD =
            "some.deposit.already.made.by.cash.or.transfer.for.td";

    public static final String CLG_CREDIT_NOT_ALLOW_FOR_THIS_SCHEME = "clg.credit.not.allow.for.this.scheme";

    public static final String NO_OPEN_SCHEDULE_FOR_THIS_CLG_TYPE_PLZ_USE_GENERATE_SCHEDULE_OPTION =
            "no.open.schedule.for.this.clg.type.plz.use.generate.schedule.option";

    public static final String SCHEDULE_HAS_BEEN_POSTED = "schedule.has.been.posted";

    public static final String SCHEDULE_HAS_BEEN_TALLIED = "schedule.has.been.tallied";

    public static final String AMOUNT_SHOULD_BE_NUMBER = "amount.should.be.number";

    public static final String INSTRUMENT_IS_POST_DATED = "instrument.is.post.dated";

    public static final String NOTHING_TO_COMMIT_PLZ_USE_ADD_OPTION = "nothing.to.commit.plz.use.add.option";

    public static final String SERIES_SHOULD_NOT_BE_BLANK = "series.should.not.be.blank";

    public static final String INSTRUMENT_AMOUNT_SHOULD_NOT_BE_BLANK = "instrument.amount.should.not.be.blank";

    public static final String CREDIT_AMT_CAN_NOT_BE_GREATER_THAN_PRINCIPAL_AMT =
            "credit.amt.can.not.be.greater.than.principal.amt";

    public static final String INSTALLMENT_AMT_CANNOT_BE_GREATER_THAN_PRINCIPAL_AMT =
            "installment.amt.cannot.be.greater.than.principal.amt";

    /**
     * The key drops "be": "instr.bank.cannot.null".
     */
    public static final String INSTR_BANK_NULL = "instr.bank.cannot.null";

    public static final String INVALID_INSTRUMENT_BANK = "invalid.instrument.bank";

    public static final String INVALID_INSTRUMENT_BRANCH = "invalid.instrument.branch";

    public static final String ACCT_WITHDRAW_EXCEEDS_MAX_DEFINED = "acct.withdraw.exceeds.max.defined";

    public static final String NO_BATCH_DETAILS_IN_OWINSTRUMENT = "no.batch.details.in.owinstrument";

    public static final String NO_USER_AND_CURRENCY_DETAILS_AVAILABLE = "no.user.currency.details.available";

    public static final String NO_DENOM_DETAILS_FOUND = "no.denom.details.found";

    public static final String NO_CASHIN_BATCH_PENDING_FOR_THIS_USER = "no.cashin.batch.pending.for.user";

    public static final String ADVICE_NO_ALREADY_EXISTS = "advice.no.already.exists";

    public static final String NO_PENDING_BATCH = "no.pending.batch";

    public static final String FILE_IS_EMPTY = "file.is.empty";

    /**
     * The key keeps the spelling "excceds" exactly as the constant name does, so any lookup must
     * use that spelling.
     */
    public static final String TXN_AMT_EXCCEDS_MAX_CASH_WITHDRAWAL_ALLOWED_FOR_SCHEME =
            "txn.amt.excceds.max.cash.withdrawal.allowed.for.scheme";

    public static final String INVALID_REJECTION_CODE = "invalid.rejection.code";

    /**
     * The key text reports a switch to cashier mode after the teller limit is exceeded, so it
     * reads as a notice as well as a refusal.
     */
    public static final String EXCEEDS_TELLER_LMT_GOING_CASHIER_MODE = "exceeds.teller.lmt.going.cashier.mode";

    public static final String UNABLE_TO_GET_VOUCHER_INFORMATION = "unable.to.get.voucher.information";

    /**
     * The key is longer than the name and ends with "of.user".
     */
    public static final String ENTRIES_PENDING_FOR_AUTHORIZATION =
            "entries.are.pending.for.authorization.of.user";

    public static final String NEW_SCHEDULE_DATE_LESS_THAN_CURRENT_DATE = "new.schedule.date.less.than.current.date";

    public static final String USER_NOT_ALLOW_TO_MODIFY_REMOTE_BRANCH = "user.not.allow.to.modify.remote.branch";

    /**
     * Not every key in this class reports a failure. This one and several others
     * (ACCT_RECONCILIATION_SUCCESSFULLY_COMPLETED, BATCH_NO_AUTHORIZED_SUCCESSFULLY,
     * PASSWORD_RECORDED_SUCCESSFULLY and the other "completed" keys) have text that reports
     * success.
     */
    public static final String CHEQUE_STATUS_UPDATED_SUCCESSFULLY = "cheque.status.updated.successfully";

    public static final String NO_BRANCH_RECON_DETAILS_AVAILABLE = "no.branch.recon.details.available";

    public static final String SCHEME_NOT_PRESENT_IN_ONE_OF_THE_RECORDS =
            "scheme.not.present.in.one.of.the.records";

    public static final String ECS_VOUCHERS_NOT_FOUND = "ecs.vouchers.not.found";

    /**
     * The key text stops at "on". Any date it refers to is not part of the key.
     */
    public static final String ACCOUNT_IS_CLOSED_ON = "account.is.closed.on";

    public static final String RECURRING_DEP_CAN_NOT_MODIFY = "recurring.dep.can.not.modify";

    public static final String YOU_MUST_ENTER_EITHER_CLEARING_SRL_NO_OR_BATCH_NO =
            "you.must.enter.either.clearing.srl.no.or.batch.no";

    public static final String NO_INSTRUMENT_ENTERED_EITHER_REJECT_THIS_BATCH_OR_MODIFY_IT =
            "no.instrument.entered.either.reject.this.batch.or.modify.it";

    public static final String NO_PAYINSLIP_ENTERED_EITHER_REJECT_THIS_BATCH_OR_MODIFY_IT =
            "no.payinslip.entered.either.reject.this.batch.or.modify.it";

    public static final String NO_RECORD_FOUND_FOR_CLEARING_SERIAL_NO_IN_OWINSTRUMENT =
            "no.record.found.for.clearing.serial.no.in.owinstrument";

    public static final String THIS_ENTRY_IS_DONE_THROUGH_OBC_TO_AUTH_THIS_USE_OBC_REALISATION_OPTION =
            "this.entry.is.done.through.obc.to.auth.this.use.obc.realisation.option";

    public static final String TD_TYPE_OF_ACCOUNT_ALREADY_ENTERED_IN_OWPAYINSLIP =
            "td.type.of.account.already.entered.in.owpayinslip";

    public static final String IS_ALREADY_EXIST_IN_OWINSTRUMENTS_OWPAYINSLIP =
            "is.already.exist.in.owinstruments.owpayinslip";

    public static final String ENTERED_INVALID_INSTRUMENTS_FILE = "entered.invalid.instruments.file";

    public static final String ENTERED_INVALID_PAY_IN_SLIP_FILE = "entered.invalid.pay.in.slip.file";

    public static final String SCHDATE_CANNOT_BE_GREATER_THAN_CURRENTDATE =
            "schdate.cannot.be.greater.than.currentdate";

    public static final String ACCT_BAL_GOING_ABOVE_SANCTION_LIMIT = "acct.bal.going.above.sanction.limit";

    public static final String ERROR_FETCHING_DENOM_DETAILS = "error.fetching.denom.details";

    public static final String BATCH_ALREADY_REJECTED = "batch.already.rejected";

    public static final String TOKEN_ALREADY_DISBURSED = "token.already.disbursed";

    public static final String AS_AND_WHEN_TXN_CANNOT_AUTHORISE = "as.and.when.txn.cannot.authorise";

    public static final String ERROR_FETCHING_RD_PENAL_CHARGES = "error.fetching.rd.penal.charges";

    public static final String USE_AUTHORISE_AS_AND_WHEN_OPTION = "use.authorise.as.and.when.option";

    public static final String INVALID_RECON_BRANCH = "invalid.recon.branch.code";

    /**
     * The key says "schedule.date" where the constant name says SCHEDULED_DATE.
     */
    public static final String CLEARING_TYPE_NOT_FOUND_FOR_MENTIONED_SCHEDULED_DATE =
            "clearing.type.not.found.for.mentioned.schedule.date";
    public static final String MODIFICATION_NOT_ALLOW_FOR_TD_TYPE_OF_ACCTS =
            "modification.not.allow.for.td.type.of.accts";

    public static final String INVALID_TRANSACTION_CODE = "invalid.transaction.code";

    public static final String RECON_BRANCH_CAN_NOT_SAME_AS_LOGIN_BRANCH =
            "recon.branch.can.not.same.as.login.branch";

    public static final String BATCH_IS_TALLIED_SO_ENTRY_NOT_ALLOWED = "batch.is.tallied.so.entry.not.allowed";

    public static final String INSTRUMENT_SERIES_OR_INSTRUMENT_NUMBER_CAN_NOT_BE_NULL =
            "instrument.series.or.instrument.number.can.not.be.null";

    public static final String INSTRUMENT_NUMBER_IS_ALREADY_ENTERED_FOR_THE_BATCH_AND_INWARD_TXN_NUMBER =
            "instrument.number.is.already.entered.for.the.batch.and.inward.txn.number";

    public static final String BATCH_AUTHORISED = "batch.authorised";

    public static final String BATCH_REJECTED = "batch.rejected";

    public static final String UNTALLIED_TRANSFER_BATCH = "untallied.transfer.batch";

    public static final String TOKEN_IS_NOT_ISSUE_TO_ANY_USER = "token.is.not.issued.to.any.user";

    public static final String SCHEME_OR_ACCTNO_LEVEL_INTEREST_RATE_NOT_FOUND =
            "scheme.or.acctno.level.interest.rate.not.found";

    public static final String BATCH_IS_NOT_TALLIED = "batch.is.not.tallied";

    public static final String INVALID_EXTENSION = "invalid.extension";

    public static final String CLEARING_DATE_CAN_NOT_GREATER_THAN_CURRENT_DATE =
            "clearing.date.can.not.greater.than.current.date";

    public static final String BATCH_IS_AUTH_CAN_NOT_ALLOW_TO_MODIFY_INSTRUMENT_DETAILS =
            "batch.is.auth.can.not.allow.to.modify.instrument.details";

    public static final String CLOSE_AMT_PLUS_PAY_AMT_SHOULD_EQUAL_TO_INST_AMT_PLUS_RECE_AMT =
            "close.amt.plus.pay.amt.should.equal.to.inst.amt.plus.rece.amt";

    public static final String RECEIVABLE_PAYABLE_AMT_SHOULD_BE_EQUAL =
            "receivable.payable.amt.should.be.equal";

    public static final String AMT_SHOULD_NOT_BE_GREATER_THAN_RECEIVABLE_AMT =
            "amt.should.not.be.greater.than.receivable.amt";

    public static final String AMT_SHOULD_NOT_BE_GREATER_THAN_PAYABLE_AMT =
            "amt.should.not.be.greater.than.payable.amt";

    public static final String SCH_IS_NOT_CLOSED_OR_MAY_BE_T_P_R = "sch.is.not.closed.or.may.be.t.p.r";

    /**
     * BANK_BRANCH_ALREADY_ENTERED, BANK_AND_BRANCH_ALREADY_ENTERED and
     * BANK_AND_BRANCH_IS_ALREADY_ENTERED_FOR_RECEIVABLE are three distinct keys.
     */
    public static final String BANK_BRANCH_ALREADY_ENTERED = "bank.branch.already.entered";

    public static final String MODIFICATION_NOT_ALLOWED_AS_CASH_MODULE_IS_IMPLEMENTED =
            "modification.not.allowed.as.cash.module.is.implemented";

    public static final String SETTLED_DATE_SHOULD_NOT_BE_LESS_THAN_BATCH_DATE =
            "settled.date.should.not.be.less.than.batch.date";

    public static final String SETTLED_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE =
            "settled.date.should.not.be.greater.than.current.date";

    public static final String PENDING_REC_NOT_FOUND_IN_IW_BATCH_DETAILS =
            "pending.rec.not.found.in.iw.batch.details";

    public static final String TXN_IS_INCOMPLETE = "txn.is.incomplete";

    public static final String YOU_CAN_NOT_PROCEED_TO_CREDIT_UNLESS_ONE_DEBIT_TXN =
            "you.can.not.proceed.to.credit.unless.one.debit.txn";

    public static final String VALUE_DATING_CANNOT_BE_POST_DATED = "value.dating.cannot.be.post.dated";

    public static final String NOT_CASH_REMITTANCE_BATCH = "not.cash.remittance.batch";

    public static final String USER_MUST_BE_TELLER_OR_CASHIER = "user.must.be.teller.or.cashier";

    public static final String GL_INFO_NOT_DEFINED_FOR_INSTRUMENT = "gl.info.not.defined.for.instrument.code";

    public static final String NO_INSTRUMENT_CURRENCY_DEFINED_FOR_INSTRUMENT =
            "no.instrument.currency.defined.for.instrument.code";

    public static final String OUTWARD_REMITTANCE_NOT_ALOWED_FOR_THIS_INSTRUMENT =
            "outward.remittance.not.allowed.for.this.instrument";

    /**
     * The key spells "reciept" and adds "for.instrument", neither of which appears in the constant
     * name. Lookups need the value exactly as written.
     */
    public static final String CASH_RECEIPT_NOT_ALLOWED = "cash.reciept.not.allowed.for.instrument";

    public static final String FOREIGN_CURRENCY_INSTRUMENT_NOT_ALLOWED_FOR_BRANCH =
            "foreign.currency.instrument.not.allowed.for.branch";

    public static final String USER_NOT_ALLOWED_TO_HANDLE_FOREIGN_CURRENCY_INSTRUMENT =
            "user.not.allowed.to.handle.foreign.currency.instrument";

    public static final String SELECTED_INSTRUMENTTYPE_AND_INSTRUMENTCODE_TYPE_DOES_NOT_MATCH =
            "selected.instrumenttype.and.instrumentcode.type.does.not.match";

    public static final String INSTRUMENT_AMOUNT_CAN_NOT_EXCEED_MAX_AMOUNT_PER_INSTRUMENT =
            "instrument.amount.can.not.exceed.max.amount.per.instrument";

    public static final String COULD_NOT_UPDATE_MODIFIED_DETAILS = "could.not.update.the.modified.details";

    public static final String INVALID_INSTRUMENT_CODE_FOR_ENTERED_INSTRUMENT_TYPE =
            "invalid.instrument.code.for.entered.instrument.type";

    public static final String LOT_DATE_CANNOT_BE_GREATER_THAN_CURRENTDATE =
            "lot.date.cannot.be.greater.than.currentdate";

    public static final String INSTRUMENT_DETAILS_ALREADY_AUTHORISED = "instrument.details.already.authorised";

    public static final String INSTRUMENT_DETAILS_ALREADY_REJECTED = "instrument.details.already.rejected";

    public static final String INSTRUMENT_DETAILS_PENDING_FOR_AUTHORISATION =
            "instrument.details.pending.for.authorisation";

    public static final String INSTRUMENT_DETAILS_PENDING_AUTHORISATION_OR_ALREADY_AUTHORISED =
            "instrument.details.pending.authorisation.or.already.authorised";

    public static final String INSTRUMENT_DETAILS_ALREADY_ISSUED = "instrument.details.already.issued";

    public static final String INSTRUMENT_DETAILS_ALREADY_MARKED_LOST = "instrument.details.already.marked.lost";

    public static final String INSTRUMENT_INVENTORY_NOT_ALLOWED = "instrument.inventory.not.allowed";

    public static final String START_NO_SHOULD_BE_MULTIPLE_OF_LEAVES_PER_BOOK =
            "start.no.should.be.multiple.of.leaves.per.book";

    public static final String ENTERED_INSTRUMENT_DETAILS_DOES_NOT_EXIST_PLEASE_ENTER_CORRECT_INSTRUMENT_DETAILS =
            "entered.instrument.details.does.not.exist.please.enter.correct.instrument.details";

    public static final String NO_INVENTORY_LOT_AVAILABLE_FOR_DELETE_FOR_ENTERD_INSTRUMENT_DETAILS_OR_MAY_BE_UNAUTHORISED =
            "no.inventory.lot.available.for.delete.for.enterd.instrument.details.or.may.be.unauthorised";

    public static final String SOME_INSTRUMENT_ARE_ISSUED_LOST_FROM_THIS_INVENTORY =
            "some.instrument.are.issued.lost.from.this.inventory";

    public static final String ENTERED_INVENTORY_LOT_PENDING_FOR_AUTHORIZATION =
            "entered.inventory.lot.pending.for.authorization";

    public static final String ENTERED_INVENTORY_LOT_ALREADY_AUTHORIZED = "entered.inventory.lot.already.authorized";

    public static final String INSTRUMENT_SERIES_IS_NOT_AUTHORIZED = "instrument.series.is.not.authorized";

    public static final String INVALID_END_NO = "invalid.end.no";

    public static final String PRODUCT_TYPE_TD_AND_OT_IS_NOT_ALLOWED = "product.type.td.and.ot.is.not.allowed";

    public static final String NO_SERVICE_BRANCH_IS_DEFINED_FOR_THIS_BANK =
            "no.service.branch.is.defined.for.this.bank";

    public static final String ONLY_CASH_PAYMENT_BATCHES_ARE_ALLOWED = "only.cash.payment.batches.allowed";

    public static final String FILE_NAME_START_WITH_DD_FOR_DEBIT_AND_CD_FOR_CREDIT =
            "file.name.start.with.dd.for.debit.and.cd.for.credit";

    public static final String FILE_EXTENSION_MUST_BE_OF_SUB_MEMBER_BRANCH_CODE =
            "file.extension.must.be.of.sub.member.branch.code";

    public static final String ENTERED_INSTRUMENT_CODE_NOT_PENDING_FOR_AUTHORIZATION =
            "entered.instrument.code.not.pending.for.authorisation";

    public static final String FINGER_PRINT_DOES_NOT_MATCH = "finger.print.does.not.match";

    public static final String PLZ_PRINT_AT_LEAST_ONE_FINGER = "plz.print.at.least.one.finger";

    public static final String NO_INVENTORY_LOT_AVAILABLE_TO_DELETE_FOR_ENTERED_INSTRUMENT_INFORMATION =
            "no.inventory.lot.available.to.delete.for.entered.instrument.information";

    public static final String CASH_DEPOSIT_REMITTANCE_AUTHORIZATION_COMPLETED =
            "cash.deposit.remittance.authorization.completed";

    public static final String CASH_DEPOSIT_REMITTANCE_REJECTION_COMPLETED =
            "cash.deposit.remittance.rejection.completed";

    public static final String BATCH_NOT_AUTHORISED = "batch.not.authorised";

    public static final String USER_MUST_BE_DBA_OR_SUPERDBA_OR_WHO_AUTHORISED_THIS_BATCH =
            "user.must.be.dba.or.superdba.or.who.authorised.this.batch";

    public static final String NO_LOST_INVENTORY_FOUND_FOR_ENTERED_INSTRUMENT_AND_SERIES_OR_PENDING_FOR_AUTH =
            "no.lost.inventory.found.for.entered.instrument.and.series.or.pending.for.auth";

    public static final String BIOMETRIC_NOT_ALLOWED_FOR_THIS_ACCOUNT = "biometric.not.allowed.for.this.account";

    public static final String ENTERED_INVENTORY_DETAILS_NOT_IN_LOST_INVENTORY_OR_INVENTORY_ALREADY_REVOKED =
            "entered.inventory.details.not.in.lost.inventory.or.inventory.already.revoked";

    public static final String LOGIN_BRANCH_IS_NOT_SERVICE_BRANCH = "login.branch.is.not.service.branch";

    public static final String SAME_USER_CANNOT_AUTHORISE_FOR_START_NO_AND_END_NO =
            "same.user.cannot.auth.for.start.no.end.no";

    public static final String SAME_USER_CANNOT_REJECT_FOR_START_NO_AND_END_NO =
            "same.user.cannot.reject.for.start.no.end.no";

    public static final String PLEASE_SELECT_ALL_CHEQUES = "please.select.all.cheques";

    public static final String MICR_CODE_NOT_SET_FOR_MODULE = "micr.code.not.set.for.module";

    public static final String NO_MATCHING_RECORDS_FOUND_FOR_BANK = "no.matching.records.found.for.bank";

    public static final String NO_GL_DEFINED_FOR_BRANCH_AND_REMOTEBRANCH =
            "no.gl.defined.for.branch.and.remotebranch";

    public static final String ACCT_RECONCILIATION_SUCCESSFULLY_COMPLETED =
            "acct.reconciliation.successfully.completed";

    public static final String ORIGINATING_DATE_CAN_NOT_BE_GREATER_THAN_RESPONDING_DATE =
            "originating.date.can.not.be.greater.than.responding.date";

    public static final String PLEASE_SELECT_RESPONDING_TXN = "please.select.responding.txn";

    public static final String PLEASE_SELECT_ORIGINATING_TXN = "please.select.originating.txn";

    public static final String ENTERED_ACCT_IS_NOT_NOMINAL_ACCT = "entered.acct.is.not.nominal.acct";

    public static final String BATCH_DATE_SHOULD_NOT_BE_GREATER_THAN_CURRENT_DATE =
            "batch.date.should.not.be.greater.than.current.date";

    public static final String ONLY_BATCH_IS_ALLOWED = "only.batch.is.allowed";

    public static final String SCHEDULE_IS_OPEN_OR_CLOSED_ENTRY_NOT_ALLOWED =
            "schedule.is.open.or.closed.entry.not.allowed";

    public static final String BATCH_NO_AUTHORIZED_SUCCESSFULLY = "batch.no.authorized.successfully";

    public static final String BATCH_NO_REJECTED_SUCCESSFULLY = "batch.no.rejected.successfully";

    public static final String THIS_BATCH_IS_NOT_A_BATCH = "this.batch.is.not.a.batch";

    public static final String BATCH_NO_MODIFY_SUCESSFULLY = "batch.no.modified.successfully";

    public static final String ENTRY_IS_DONE_THROUGH_NORMAL_TRANSFER_ENTRY_NOT_FROM_AS_AND_WHEN_TRANSFER_ENTRY =
            "entry.is.done.through.normal.transfer.not.from.as.and.when.transfer.entry";

    public static final String REJECTION_FAILED = "rejection.failed";

    public static final String AS_AND_WHEN_TRANSACTION_AUTHORIZED_SUCCESSFULLY =
            "as.and.when.transaction.authorized.successfully";

    public static final String AS_AND_WHEN_TRANSACTION_REJECTED_SUCCESSFULLY =
            "as.and.when.transaction.rejected.successfully";

    public static final String UNTALLIED_BATCH_CAN_NOT_BE_AUTHORIZED = "untallied.batch.can.not.be.authorized";

    public static final String USE_TRANSFER_AUTHORIZATION_OPTION = "use.transfer.authorization.option";

    public static final String ENTRY_IS_NOT_A_VALID_AS_AND_WHEN_TRANSFER_ENTRY =
            "entry.is.not.a.valid.as.and.when.transfer.entry";

    public static final String INTEREST_CAN_NOT_BE_GREATER_THAN_CALCULATED_NORMAL_INTEREST_AMOUNT =
            "interest.can.not.be.greater.than.calculated.normal.interest.amount";

    public static final String INTEREST_CAN_NOT_BE_GREATER_THAN_CALCULATED_PENAL_INTEREST_AMOUNT =
            "interest.can.not.be.greater.than.calculated.penal.interest.amount";

    public static final String INTEREST_CAN_NOT_BE_GREATER_THAN_CALCULATED_OVERDUE_INTEREST_AMOUNT =
            "interest.can.not.be.greater.than.calculated.overdue.interest.amount";

    public static final String INTEREST_CAN_NOT_BE_GREATER_THAN_CALCULATED_MORATORIUM_INTEREST_AMOUNT =
            "interest.can.not.be.greater.than.calculated.moratorium.interest.amount";

    public static final String TRANSACTION_AMOUNT_CAN_NOT_BE_LESS_THAN_INTEREST_PART_AND_CHARGES =
            "transaction.amount.can.not.be.less.than.interest.part.and.charges";

    public static final String DEPOSIT_AMOUNT_IS_LESS_THAN_SUM_OF_INTEREST_ADJUST_INTEREST =
            "deposit.amount.is.less.than.sum.of.interest.adjust.interest";

    public static final String AMOUNT_EXCEEDING_LEDGER_BALANCE_PLUS_INTEREST_PART_PLEASE_CHECK =
            "amount.exceeding.ledger.balance.plus.interest.part.please.check";

    public static final String AMOUNT_DEPOSITED_EXCEEDING_OUTSTANDING_BALANCE =
            "amount.deposited.exceeding.outstanding.balance";

    public static final String PAYIN_SLIP_AMOUNT_EXCEEDS_PRINCIPLE_AMOUNT =
            "payin.slip.amount.exceeds.principle.amount";

    public static final String PAYIN_SLIP_AMOUNT_SHOULD_BE_EQUAL_TO_PRINCIPLE_AMOUNT =
            "payin.slip.amount.should.be.equal.to.principle.amount";

    public static final String PAYIN_SLIP_AMOUNT_MUST_BE_IN_MULTIPLES_OF_INSTALLMENT_AMOUNT =
            "payin.slip.amount.must.be.in.multiples.of.installment.amount";

    public static final String TXN_AMT_EXCEEDS_AMT_BY_TRANSFER = "txn.amt.exceeds.amt.by.transfer";

    /**
     * This key ends "cash.or.clearing". TD_AMT_CAN_BE_DEPOSITED_ONLY_BY_CASH_OR_TRANSFER ends
     * "cash.or.transfer". The names differ only in their last word, so check which one is meant.
     */
    public static final String TD_AMT_CAN_BE_DEPOSITED_ONLY_BY_CASH_OR_CLEARING =
            "td.amt.can.be.deposited.only.by.cash.or.clearing";

    public static final String DEBIT_TOTAL_DOES_NOT_MATCH_CREDIT_TOTAL = "debit.total.does.not.match.credit.total";

    public static final String BRANCH_IS_LINE_DOWN_TRANSACTION_NOT_ALLOWED =
            "branch.is.line.down.transaction.not.allowed";

    public static final String SCHEDULE_IS_OTHER_THAN_OPEN = "schedule.is.other.than.open";

    public static final String INSTRUMENT_DATE_SHOULD_NOT_BE_GREATER_THAN_SCHEDULE_DATE =
            "instrument.date.should.not.be.greater.than.schedule.date";

    public static final String PLEASE_SELECT_BATCH_NO = "please.select.batch.no";

    public static final String DEBIT_TRANSACTION_AMOUNT_CANNOT_BE_GREATER_THAN_SANCTIONED_AMOUNT =
            "debit.transaction.amount.cannot.be.greater.than.sanctioned.amount";

    public static final String DEBIT_SIDE_ACCOUNTS_MUST_BE_OF_TYPE_TERM_LOAN_OR_DEMAND_LOAN =
            "debit.side.accounts.must.be.of.type.term.loan.or.demand.loan";

    public static final String INSTRUMENT_CODE_MUST_BE_SELECTED_FOR_REMITTANCE_GL =
            "instrument.code.must.be.selected.for.remittance.gl";

    public static final String TRANSACTION_AMOUNT_MUST_BE_GREATER_THAN_OR_EQUAL_TO_INSTALLMENT_AMOUNT =
            "transaction.amount.must.be.greater.than.or.equal.to.installment.amount";

    public static final String SAVI_FIX_TYPE_SCHEMES_TRANSACTION_NOT_ALLOWED =
            "savi.fix.type.schemes.transaction.not.allowed";

    public static final String TRANSACTION_AMOUNT_EXCEEDS_OUTSTANDING_LEDGER_BALALNCE =
            "transaction.amount.exceeds.outstanding.ledger.balalnce";

    public static final String BATCH_NO_IS_FROM_TRANSFER_AS_AND_WHEN_USE_TRANSFER_AS_AND_WHEN_MODIFICATION =
            "batch.no.is.from.transfer.as.and.when.use.transfer.as.and.when.modification";

    public static final String BRANCHWISE_MARK_PENDING_TRANSACTION_IS_YET_TO_DONE =
            "branchwise.mark.pending.transaction.is.yet.to.be.done";

    public static final String DISBURSEMENT_IS_DONE = "disbursement.is.done";

    public static final String NO_OWINSTRUMENTS_DETAILS_FOR_SCHEDULENO_CLEARINGSERIALNO =
            "no.owinstruments.details.for.scheduleno.clearingserialno";

    public static final String CLEARING_TYPE_INVALID_FOR_ENTERED_CLEARING_TYPE =
            "clearing.type.invalid.for.entered.clearing.type";

    /**
     * The key adds an "owschedules." prefix that the constant name does not have.
     */
    public static final String SCHEDULESTATUS_NOT_FOUND = "owschedules.schedulestatus.not.found";

    public static final String ENTERED_SCH_IS_NOT_VALID_STATUS = "entered.sch.is.not.valid.status";

    /**
     * The INST_STAUS keys keep the spelling "staus" in their values as well as their names, and
     * lookups depend on it.
     */
    public static final String INST_STAUS_CLOSED_BUT_NOT_POSTED = "inst.staus.closed.but.not.posted";

    public static final String INST_STAUS_OPEN_BUT_NOT_POSTED = "inst.staus.open.but.not.posted";

    public static final String INST_STAUS_TALLIED_BUT_NOT_POSTED = "inst.staus.tallied.but.not.posted";

    public static final String INST_STAUS_ALREADY_REGULARISED_USE_LATE_RETURN_OPTION =
            "inst.staus.already.regularised.use.late.return.option";

    public static final String INST_STAUS_OPEN_BUT_NOT_REGULARISED = "inst.staus.open.but.not.regularised";

    public static final String INST_STAUS_TALLIED_BUT_NOT_REGULARISED = "inst.staus.tallied.but.not.regularised";

    public static final String INST_STAUS_CLOSED_BUT_NOT_REGULARISED = "inst.staus.closed.but.not.regularised";

    public static final String INST_STAUS_POSTED_BUT_NOT_REGULARISED = "inst.staus.posted.but.not.regularised";

    public static final String INST_ALREADY_BOUNCE = "inst.already.bounce";

    public static final String INST_ALREADY_REGULARISED = "inst.already.regularised";

    public static final String INST_NOT_REGULARISED_USE_BOUNCING_OPTION =
            "inst.not.regularised.use.bouncing.option";

    /**
     * The RETURN_CHARGE_* keys and the CHEQUE_RETURN_CHARGE_* keys are separate. The cheque ones
     * use plural "charges" in the key ("cheque.return.charges.less.than.min.charges.defined").
     */
    public static final String RETURN_CHARGE_LESS_THAN_MIN_CHARGE_DEFINED =
            "return.charge.less.than.min.charge.defined";

    public static final String ACCT_WITH_RETURN_CHARGES_GO_IN_DEBIT_AFTER_BOUNCE =
            "acct.with.return.charges.go.in.debit.after.bounce";

    public static final String RETURN_CHARGE_EXCEED_MAX_CHARGE_DEFINED =
            "return.charge.exceed.max.charge.defined";

    public static final String PAY_SLIP_AMT_WITH_RETURN_CHARGES_EXCEED_LIMIT =
            "pay.slip.amt.with.return.charges.exceed.limit";

    public static final String INST_AMT_WITH_RETURN_CHARGES_EXCEED_LIMIT =
            "inst.amt.with.return.charges.exceed.limit";

    /**
     * The key text says a zero-amount account line is for display only and posts nothing, so it
     * reads as a note rather than a rejection.
     */
    public static final String NOTE_ACCT_SHOWN_WITH_ZERO_AMT_IS_FOR_DISPLAY_PURPOSE_ONLY_TXN_WILL_NOT_PASS_TO_ACCT =
            "note.acct.shown.with.zero.amt.is.for.display.purpose.only.txn.will.not.pass.to.acct";

    /**
     * The key text ends as a question ("do.you.want.to.continue"), so it prompts for a choice
     * rather than stopping the flow.
     */
    public static final String ENTERED_ACCT_HOLDER_EXIST_IN_FRAUD_CUSTOMER_LIST_DO_YOU_WANT_TO_CONTINUE =
            "entered.acct.holder.exist.in.fraud.customer.list.do.you.want.to.continue";

    public static final String IN_AS_AND_WHEN_BATCH_DEBIT_TO_TL_ACCOUNT_IS_NOT_ALLOWED =
            "in.as.and.when.batch.debit.to.tl.account.is.not.allowed";

    public static final String THIS_IS_NOT_A_AS_AND_WHEN_BATCH_AS_AND_WHEN_SCHEME_IS_NOT_ALLOWED =
            "this.is.not.a.as.and.when.batch.as.and.when.scheme.is.not.allowed";

    public static final String CREDIT_ACCT_HAVING_PENAL_TRANS_REMOTE_TRANS_NOT_ALLOWED =
            "credit.acct.having.penal.trans.remote.trans.not.allowed";

    public static final String ENTERED_ACCT_DORMANT_INOPERATIVE_FREEZED_CLOSED_LIEDED_INSUFFICIENT_BAL =
            "entered.acct.dormant.inoperative.freezed.closed.lieded.insufficient.bal";

    public static final String SAME_TD_ACCOUNT_NOT_ALLOWED_MULITPLE_TIMES_AT_CREDIT_SIDE =
            "same.td.account.not.allowed.multiple.times.at.credit.side";

    public static final String TD_AMT_CAN_BE_DEPOSITED_ONLY_BY_CASH_OR_TRANSFER =
            "td.amt.can.be.deposited.only.by.cash.or.transfer";

    /**
     * This is the only key here that starts with an uppercase letter ("Transaction..."). Key
     * lookups are case-sensitive, so "transaction.amount.exceed.limit" is a different key.
     */
    public static final String TRANSACTION_AMOUNT_EXCEED_LIMIT = "Transaction.amount.exceed.limit";

    public static final String BANK_IS_SUSPENDED_FROM_CLEARING = "bank.is.suspended.from.clearing";

    public static final String BANK_OR_BRANCH_IS_SUSPENDED_FROM_CLEARING = "bank.or.branch.is.suspended.from.clearing";

    public static final String TXN_NOT_ALLOWED_CHECK_DENOMREQD_CASH_MODULE_IMPLEMENTED_IN_BRANCHPARAMS_TABLE =
            "txn.not.allowed.check.denomreqd.cash.module.implemented.in.branchparams.table";

    public static final String MODIFICATION_REQUIRED_IS_NOT_ALLOWED_FOR_THIS_CLEARING_TYPE =
            "modification.required.is.not.allowed.for.this.clearing.type";

    /**
     * The key is "debit.credit.branch.same", a short form of the condition the name describes.
     */
    public static final String DEBIT_CREDIT_BRANCH_SAME = "debit.credit.branch.same";

    public static final String BRANCH_TRANSACTION_DATE_SHOULD_NOT_GREATER_THAN_CURRENT_DATE =
            "branch.transaction.date.should.not.greater.than.current.date";

    public static final String DEBIT_CREDIT_ACCOUNT_DETAILS_NOT_PRESENT =
            "debit.credit.account.details.not.present";

    public static final String ECS_MANDATE_IS_NOT_DEFINED = "ecs.mandate.is.not.defined";

    public static final String ECS_MANDATE_NOT_YET_STARTED = "ecs.mandate.not.yet.started";

    public static final String ECS_MANDATE_WAS_EXPIRED = "ecs.mandate.was.expired";

    public static final String NORMAL_CASH_TXN_CANNOT_AUTHORISE = "normal.cash.txn.cannot.authorise";

    public static final String USER_DENOMINATION_NOT_AVAILABLE_EITHER_AUTHORIZE_OR_REJECT_BATCH =
            "user.denomination.not.available.either.authorize.or.reject.batch";

    public static final String SIGNATURE_NOT_AVAILABLE_FOR_THIS_EMP = "signature.not.available.for.this.emp";

    public static final String EMP_DOES_NOT_EXIST = "employee.does.not.exist";

    public static final String SIGN_OF_EMP_DOES_NOT_EXIST = "signature.of.emp.does.not.exist";

    public static final String EMP_HAS_LEFT_THE_ORGANISATION = "emp.has.left.the.organisation";

    public static final String NOT_ENOUGH_CURRENCY_WITH_USER = "not.enough.currency.with.user";

    public static final String APPLICATION_DATE_OF_LOGIN_BRANCH_DIFFERENT_THAN_APPLICATION_DATE_OF_BRANCH_WITH_ACCOUNT =
            "application.date.of.login.branch.different.than.application.date.of.branch.with.account";

    public static final String INVALID_MICR_SORT_CODE = "invalid.micr.sort.code";

    public static final String DISBURSEMENT_ENTRY_DONE_CASH_REVERSAL_NOT_ALLOWED =
            "disbursement.entry.done.cash.reversal.not.allowed";

    public static final String DEBIT_BALANCE_NOT_ALLOWED_FOR_MINOR = "debit.bal.not.allowed.for.minor.account";

    public static final String PLEASE_SELECT_NOMINAL_RECONCILE_ENTRY_FROM_NOMINAL_RECONCILE_BUTTON =
            "please.select.nominal.reconcile.entry.from.nominal.reconcile.button";

    public static final String AMOUNT_PER_INSTRUMENT_SHOULD_BE_INTEGER = "amount.per.instrument.should.be.integer";

    public static final String RTGS_NEFT_MODULE_NOT_IMPLEMENTED = "rtgs.neft.module.not.implemented";

    public static final String TRANSACTION_AMOUNT_DOES_NOT_MATCH = "transaction.amount.does.not.match";

    public static final String ACCOUNT_HAS_CHEQUEBOOK_ISSUED = "account.has.chequebook.issued";

    public static final String DATA_FILE_FORMAT_MISMATCH = "data.file.format.mismatch";

    public static final String TRANS_DATE_MUST_EQUAL_CURRENT_DATE = "transaction.date.must.be.equal.current.date";

    public static final String SPACE_NOT_ALLOWED_IN_FILE_NAME = "space.not.allowed.in.file.name";

    public static final String FILE_EXTENSION_MUST_BE_TXT = "file.extension.must.be.txt";

    public static final String CHEQUE_RETURN_CHARGE_LESS_THAN_MIN_CHARGE_DEFINED =
            "cheque.return.charges.less.than.min.charges.defined";

    public static final String CHEQUE_RETURN_CHARGE_EXCEED_THAN_MAX_CHARGE_DEFINED =
            "cheque.return.charges.exceed.max.charges.defined";

    public static final String PLEASE_ENTER_CLEARING_TYPE = "please.enter.clearing.type";

    public static final String PLEASE_ENTER_SCHEDULE_NO = "please.enter.schedule.no";

    /**
     * FIRST_RECORD and LAST_RECORD are navigation notices rather than errors. Their keys are just
     * "first.record" and "last.record".
     */
    public static final String FIRST_RECORD = "first.record";

    public static final String LAST_RECORD = "last.record";

    public static final String PLEASE_CHECK_LIMIT_FOR_MIN_AND_MAX_RETURN_INTEREST =
            "please.check.the.limit.for.minimum.and.maximum.return.interest";

    public static final String CUSTOMER_DETAILS_NOT_AVAILABLE_FOR_ENTERED_ACCOUNT_DETAILS =
            "customer.details.not.available.for.entered.account.details";

    public static final String INSTRUMENT_IS_ALREADY_BOUNCED = "instrument.is.already.bounced";

    public static final String BOUNCING_POSTING_COMPLETED_PLEASE_NOTE_DOWN_BATCH_NUMBER_AND_TRANSACTION_NUMBER =
            "bouncing.posting.completed.please.note.down.batch.number.and.transaction.number";

    public static final String LATE_RETURN_POSTING_COMPLETED_PLEASE_NOTE_DOWN_BATCH_NUMBER_AND_TRANSACTION_NUMBER =
            "late.return.posting.completed.please.note.down.batch.number.and.transaction.number";

    /**
     * The key text stops at "as"; any reason that follows is not part of the key.
     * CLEARING_TYPE_SHOULD_BE and the other keys ending in "is", "by" or "in" also stop
     * mid-phrase.
     */
    public static final String COULD_NOT_AUTHORISE_AS = "could.not.authorise.as";

    public static final String UNTALLIED_BATCHES_USE_MODIFICATION_OPTION = "untallied.batches.use.modification.option";

    public static final String BATCH_IS_AUTHORISED_SUCCESSFULLY = "batch.is.authorised.successfully";

    public static final String BATCH_IS_REJECTED = "batch.is.rejected";

    public static final String NO_CLEARING_TYPE_AVAILABLE = "no.clearing.type.available";

    public static final String NO_SCHEDULE_NUMBER_FOUND = "no.schedule.number.found";

    public static final String PLEASE_ENTER_NUMERIC_SCHEDULE_NUMBER = "please.enter.numeric.schedule.number";

    public static final String PLEASE_ENTER_CORRECT_CLEARING_TYPE = "please.enter.correct.clearing.type";

    public static final String NO_CLEARING_SERIAL_NUMBER_AVAILABLE = "no.clearing.serial.number.available";

    public static final String NO_RECORD_FOR_BRANCH_FOUND_FOR_BANK = "no.record.for.branch.found.for.bank";

    public static final String BANK_CODES_NOT_AVAILABLE_IN_BANKMASTER = "bank.codes.not.available.in.bankmaster";

    public static final String NO_PAY_IN_SLIP_ENTRY_AVAILABLE_PLEASE_USE_MODIFY_OPTION =
            "no.pay.in.slip.entry.available.please.use.modify.option";

    public static final String NO_OF_INSTRUMENT_NOT_TALLY_WITH_ACTUAL_ENTERED_NO_OF_INSTRUMENT =
            "no.of.instrument.not.tally.with.actual.entered.no.of.instrument";

    public static final String RECEIVABLE_PAYABLE_AMT_SHOULD_GREATER_THAN_ZERO_CLEARING_HOUSETOTAL_AND_INSTRUMENT_TOTAL_NOT_MATCHING =
            "receivable.payable.amt.should.greater.than.zero.clearing.housetotal.and.instrument.total.not.matching";

    public static final String RECEIVABLE_AMOUNT_CAN_NOT_GREATER_THAN_ENTERED_RECEIVABLE_AMT =
            "receivable.amount.can.not.greater.than.entered.receivable.amt";

    /**
     * SELF_BANK_BRANCH_NOT_ALLOWED... ends "different.bank.branch".
     * SELF_BANK_AND_BRANCH_NOT_ALLOWED... ends "different.bank.or.branch". They are separate keys.
     */
    public static final String SELF_BANK_BRANCH_NOT_ALLOWED_KINDLY_ENTER_DIFFERENT_BANK_BRANCH =
            "self.bank.branch.not.allowed.kindly.enter.different.bank.branch";

    public static final String PAYABLE_AMT_CAN_NOT_GREATER_THAN_ENTERED_PAYABLE_AMT =
            "payable.amt.can.not.greater.than.entered.payable.amt";

    public static final String PLEASE_EXECUTE_MARK_INWARD_PENDING_BEFORE_EXECUTING_TALLY =
            "please.execute.mark.inward.pending.before.executing.tally";

    public static final String INSTRUMENT_TOTAL_RECEIVABLE_PAYABLE_MUST_EQUAL_TO_CLEARING_HOUSE_AMOUNT =
            "instrument.total.receivable.payable.must.equal.to.clearing.house.amount";

    public static final String RECEIVABLE_AMOUNT_CAN_NOT_ZERO_AS_RECEIVABLE_DIFFERENCE_IS_GREATER_THAN_ZERO =
            "receivable.amount.can.not.zero.as.receivable.difference.is.greater.than.zero";

    public static final String PAYABLE_AMOUNT_CAN_NOT_ZERO_AS_PAYABLE_DIFFERENCE_IS_GREATER_THAN_ZERO =
            "payable.amount.can.not.zero.as.payable.difference.is.greater.than.zero";

    public static final String RECEIVABLE_AMOUNT_TOTAL_GREATER_THAN_ENTERED_RECEIVABLE_AMT =
            "receivable.amount.total.greater.than.entered.receivable.amt";

    public static final String PAYABLE_AMOUNT_TOTAL_IS_GREATER_THAN_ENTERED_PAYABLE_AMOUNT =
            "payable.amount.total.is.greater.than.entered.payable.amount";

    public static final String PAYABLE_AMT_ENTERED_IS_GREATER_THAN_EXPECTED_PAYABLE_AMT =
            "payable.amt.entered.is.greater.than.expected.payable.amt";

    public static final String CLEARING_HOUSE_AMT_IS_TALLIED_WITH_TOTAL_INSTRUMENT_AMT =
            "clearing.house.amt.is.tallied.with.total.instrument.amt";

    public static final String PLEASE_ENTER_CLEARING_TYPE_FIRST = "please.enter.clearing.type.first";

    public static final String PLEASE_ENTER_BATCH_NO_FIRST = "please.enter.batch.no.first";

    public static final String REASON_CAN_NOT_NULL = "reason.can.not.null";

    public static final String INWARD_PAYMENT_ENTRY_NOT_ALLOWED_AUTHORISE_REJECT_IN_INWARD_CLEARING_USE_INWARD_PAYMENT_AUTHORISATION =
            "inward.payment.entry.not.allowed.authorise.reject.in.inward.clearing.use.inward.payment.authorisation";

    public static final String NOT_VALID_RECORD_FOR_CLEARING_ENTRY_AUTHORIZATION =
            "not.valid.record.for.clearing.entry.authorization";

    public static final String OPTION_FOR_CHEQUE_RETURN_IN_CHARGEOPTION_TABLE_NOT_AVAILABLE =
            "option.for.cheque.return.in.chargeoption.table.not.available";

    public static final String NO_CLEARING_TYPE_SET_FOR_BRANCH_IN_CLEARING_TYPE_MASTER =
            "no.clearing.type.set.for.branch.in.clearing.type.master";

    public static final String NO_RECORD_FOUND_FOR_CLEARING_TYPE = "no.record.found.for.clearing.type";

    public static final String INVALID_ACTION = "invalid.action";

    public static final String ENTER_FILE_NAME_TO_BE_UPLOADED = "enter.file.name.to.be.uploaded";

    public static final String PARTWITHDRAWAL_HAS_ALREADY_DONE_FROM_ACCOUNT_KINDLY_AUTHORISE =
            "partwithdrawal.has.already.done.from.account.kindly.authorise";

    public static final String NO_TRANSACTION_NO_FOUND_FOR_CLEARING_TYPE =
            "no.transaction.no.found.for.clearing.type";

    public static final String DATE_SEND_FOR_ROC_CAN_NOT_EARLIER_THAN_CUSTOMER_CREATION_DATE =
            "date.send.for.roc.can.not.earlier.than.customer.creation.date";

    public static final String MASTER_BRANCH_ENTRY_NOT_PRESENT = "master.branch.entry.not.present";

    public static final String DOCUMENTS_HAVE_ALREADY_BEEN_SENT_FOR_REGISTRATION =
            "documents.have.already.been.sent.for.registration";

    public static final String REGISTERED_ROCDATE_CAN_NOT_GREATER_THAN_CURRENT_DATE =
            "registered.rocdate.can.not.greater.than.current.date";

    public static final String TO_ISSUE_DD_PO_SELECT_INSTRUMENT_TYPE_OPTION =
            "to.issue.dd.po.select.instrument.type.option";

    public static final String BANK_AND_BRANCH_IS_ALREADY_ENTERED_FOR_RECEIVABLE =
            "bank.and.branch.is.already.entered.for.receivable";

    public static final String FILE_NOT_FOUND_EXCEPTION = "file.not.found.exception";

    public static final String ACCOUNT_DRAWING_POWER_IS_ZERO = "account.drawing.power.is.zero";

    public static final String SELF_BANK_AND_BRANCH_NOT_ALLOWED_KINDLY_ENTER_DIFFERENT_BANK_OR_BRANCH =
            "self.bank.and.branch.not.allowed.kindly.enter.different.bank.or.branch";

    public static final String REJECTION_CHARGE_EXCEED_LEDGER_BALANCE_BUT_TOD_IS_NOT_ALLOWED_FOR_THE_SCHEME =
            "rejection.charge.exceed.ledger.balance.but.tod.is.not.allowed.for.the.scheme";

    public static final String ACCOUNT_NO_DOES_NOT_BELONG_TO_THIS_CUSTOMER =
            "account.no.does.not.belong.to.this.customer";

    public static final String ONLY_TERM_DEPOSIT_MODULE_TYPE_SCHEME_ALLOWED =
            "only.term.deposit.module.type.scheme.allowed";

    public static final String ACCOUNT_CANNOT_BE_TRANSFERED_AS_IT_CONTAINS_LOCAL_FLOAT =
            "account.cannot.be.transfered.as.it.contains.local.float";

    public static final String ACCOUNT_CANNOT_BE_CLOSE_AS_IT_HAS_SHADOWBALCREDIT =
            "account.cannot.be.close.as.it.has.shadowbalcredit";

    public static final String ACCOUNT_CANNOT_BE_CLOSE_AS_IT_HAS_SHADOWBALDEBIT =
            "account.cannot.be.close.as.it.has.shadowbaldebit";

    public static final String ACCOUNT_CONSIST_BILLS_PENDING_FOR_REALISATIONS =
            "account.consist.bills.pending.for.realisations";

    public static final String INSTANT_CREDITS_PENDING_FOR_REALISATIONS =
            "instant.credits.pending.for.realisations";

    public static final String SAVI_FIX_ACCOUNT_CANNOT_BE_TRANSFERED = "savi.fix.account.cannot.be.transfered";

    public static final String TRANSFER_BRANCH_DOES_NOT_EXIST = "transfer.branch.does.not.exist";

    public static final String HO_GL_ACCOUNT_IS_NOT_PROPERLY_DEFINED_IN_BRANCH_PARAMETERS =
            "ho.gl.account.is.not.properly.defined.in.branch.parameters";

    public static final String ACCOUNTS_IS_MATURED = "accts.is.matured";

    public static final String THIS_IS_NOT_A_CLEARING_TRANSACTION = "this.is.not.a.clearing.transaction";

    public static final String INCORRECT_SUBMISSION_DATE_ENTERED_ENTERED_DOCSUBMISSIONDATE_SHOULD_BE_GREATER_THAN_THE_SUBMISSIONDATE_OF_CUSTOMERSUBLIMITS =
            "incorrect.submission.date.entered.entered.docsubmissiondate.should.be.greater.than.the.submissiondate.of.customersublimits";

    public static final String INCORRECT_SUBMISSION_DATE_ENTERED_DOCSUBMISSIONDATE_SHOULD_BE_GREATER_THAN_THE_DPEFFECTIVEFROMDATE =
            "incorrect.submission.date.entered.docsubmissiondate.should.be.greater.than.the.dpeffectivefromdate";

    public static final String ENTERED_EFFECTIVE_DATE_FROM_MUST_BE_GREATER_THAN_DOCUMENT_SUBMISSION_DATE =
            "entered.effective.date.from.must.be.greater.than.document.submission.date";

    public static final String ENTERED_DPEFFECTIVEDATETO_MUST_BE_GREATER_THAN_EFFECTIVE_DATE_FROM =
            "entered.dpeffectivedateto.must.be.greater.than.effective.date.from";

    public static final String NO_RECORDS_FOUND_IN_CUSTOMER_SUB_LIMITS_FOR_ENTERED_LIMIT_AND_SUB_LIMIT_CODE =
            "no.records.found.in.customer.sub.limits.for.entered.limit.and.sub.limit.code";

    public static final String THIS_TYPE_OF_SCHEME_IS_NOT_ALLOWED = "this.type.of.scheme.is.not.allowed";

    public static final String CHEQUE_BOOK_IS_ISSUED_TO_THIS_ACCOUNT = "cheque.book.is.issued.to.this.account";

    public static final String BATCH_NOT_SALARY_UPLOAD_BATCH = "batch.not.salary.upload.batch";

    public static final String ENTRY_NOT_COMPLETE_PLEASE_MODIFY_ENTRY = "entry.not.complete.please.modify.entry";

    public static final String NO_GL_INFO_AVAILABLE = "no.gl.info.available";

    /**
     * The key has two consecutive dots after "tallied" ("tallied..do"). Any lookup must include
     * both dots, because a single dot gives a different key.
     */
    public static final String THE_BATCH_IS_ALREADY_TALLIED_DO_YOU_WANT_TO_MODIFY_THE_BATCH_ENTRY = "the.batch.is.already.tallied..do.you.want.to.modify.the.batch.entry";

    public static final String THE_TRANSACTION_IS_ALREADY_LOCKED = "the.transaction.is.already.locked";

    public static final String INWARD_PAYMENT_ENTRY_IS_NOT_ALLOWED_FOR_MODIFICATION = "inward.payment.entry.is.not.allowed.for.modification";

    public static final String NO_INSTRUMENT_CODE_PRESENT_FOR_SHORT_DESCRIPTION_CH_AND_CURRENCYCODE = "no.instrument.code.present.for.short.description.ch.and.currencycode";

    public static final String INSTRUMENT_NO_IS_NOT_ISSUED_TO_ACCOUNT = "instrument.no.is.not.issued.to.account";

    /**
     * The key text ends with "is" after both the batch and the transaction mention. The numbers
     * themselves are not part of the key.
     */
    public static final String INSTRUMENT_NO_IS_ALREADY_ENTERED_THE_BATCH_NO_IS_AND_TRANSACTION_NO_IS = "instrument.no.is.already.entered.the.batch.no.is.and.transaction.no.is";

    /**
     * The key reads "no.record.present.in.for.deletion". What goes between "in" and "for" is not
     * part of the key. RECORD_EXIST_IN_HENCE_TRANS_REVERSAL_NOT_ALLOWED and
     * NO_RECORD_FOUND_IN_HENCE_TRANS_REVERSAL_NOT_ALLOWED have the same "in.hence" gap.
     */
    public static final String NO_RECORD_PRESENT_IN_FOR_DELETION = "no.record.present.in.for.deletion";

    public static final String ONLY_CHEQUES_APPLICABLE_KINDLY_ENTER_ANOTHER_SCHEME = "only.cheques.applicable.kindly.enter.another.scheme";

    public static final String BILL_IS_ALREADY_AUTHORISED = "bill.is.already.authorised";

    public static final String VOUCHER_DETAILS_NOT_AVAILABLE_FOR_BATCHNO = "voucher.details.not.available.for.batchno";

    /**
     * The key ends "the.new.no.is", so the new number is not part of the key.
     */
    public static final String NEW_RECEIPT_NO_NOT_SAVED_PROPERLY_THE_NEW_NO_IS = "new.receipt.no.not.saved.properly.the.new.no.is";

    public static final String NO_PENDING_ENTRY_FOUND_FOR_THIS_TD_RECEIPT_NO_MODIFY_AC_NO = "no.pending.entry.found.for.this.td.receipt.no.modify.ac.no";

    /**
     * The key keeps the spelling "reciept" and ends at "by". The name of whoever authorised is not
     * part of the key.
     */
    public static final String THIS_TD_RECIEPT_NO_CHANGE_IS_ALREADY_AUTHORISED_BY = "this.td.reciept.no.change.is.already.authorised.by";

    /**
     * The key is "invalid.txn", which is shorter than the constant name. See INVALID_TXN_NO for
     * the related keys.
     */
    public static final String INVALID_TRANSACTION = "invalid.txn";

    public static final String NO_INST_SERIES_EXIST_FOR_THE_INSTRUMENT_TYPE = "no.inst.series.exist.for.the.instrument.type";

    public static final String NO_INSTRUMENT_NO_EXIST_FOR_THE_INSTRUMENT_SERIES = "no.instrument.no.exist.for.the.instrument.series";

    /**
     * The key spells out "account" in the middle but keeps "ac" at the end
     * ("...entered.account.please.verify.ac").
     */
    public static final String NO_CHEQUE_BOOK_ISSUED_TO_ENTERED_AC_PLEASE_VERIFY_AC = "no.cheque.book.issued.to.entered.account.please.verify.ac";

    public static final String BANK_AND_BRANCH_ALREADY_ENTERED = "bank.and.branch.already.entered";

    public static final String NO_PENDING_RECORDS_EXISTS_IN_THIS_BATCH = "no.pending.records.exists.in.this.batch";

    public static final String NO_DATA_FOR_MARK_INWARD_PENDING = "no.data.for.mark.inward.pending";

    /**
     * The key reads "is.already.done.so", which is longer than the constant name.
     */
    public static final String DENOMINATIONS_ENTRY_ALREADY_DONE_CASH_REVERSAL_NOT_ALLOWED = "denominations.entry.is.already.done.so.cash.reversal.not.allowed";

    public static final String BATCH_CONTAINS_OTHER_THAN_DD_DL_TL_TD_OT_PRODUCTS = "batch.contains.other.than.dd.dl.tl.td.ot.products";

    public static final String CHEQUEBOOK_NOT_ALLOWED_FOR_ENTERED_SCHEME = "chequebook.not.allowed.for.entered.scheme";

    public static final String NO_RECORD_PRESENT_FOR_IDENTIFIER_MODEOFOPERATION =
            "no.record.present.for.identifier.modeofoperation";

    public static final String PLEASE_ENTER_CORRECT_SCHEDULE_NUMBER = "please.enter.correct.schedule.number";

    /**
     * The key compares against "max.debit.amount", not "mandate" as the constant name says.
     */
    public static final String ECS_CLAIM_AMOUNT_GREATER_THAN_ECS_MANDATE = "ecs.claim.amount.greater.than.the.max.debit.amount";

    public static final String NO_DEMAND_LIST_MATCHING_ENTERED_CRITERIA_FOUND_FOR_UPDATION =
            "no.demand.list.matching.entered.criteria.found.for.updation";

    public static final String DEMAND_IS_ALREADY_AUTHORIZED = "demand.is.already.authorized";

    public static final String RECORD_CAN_NOT_DELETED_IT_IS_PART_OF_ORIGINAL_DEMAND =
            "record.can.not.deleted.it.is.part.of.original.demand";

    public static final String MODIFIED_AMT_MUST_IN_MULTIPLES_OF_INSTALLMENT_AMT =
            "modified.amt.must.in.multiples.of.installment.amt";

    public static final String DEMAND_DATE_SHOULD_BE_EQUAL_TO_CURRENT_DATE_FOR_NEW_DEMAND_LIST =
            "demand.date.should.be.equal.to.current.date.for.new.demand.list";

    public static final String DEMAND_IS_ALREADY_GENERATED_FOR_ENTERED_DEMAND_DATE =
            "demand.is.already.generated.for.entered.demand.date";

    public static final String THIS_RTGS_NEFT_TRANSACTION_PLEASE_AUTHORIZE_FROM_RTGS_NEFT_AUTHORIZATION =
            "this.rtgs.neft.transaction.please.authorize.from.rtgs.neft.authorization";

    public static final String SUM_OF_SALARY_AMOUNT_IS_GREATER_THAN_DEMAND_AMOUNT =
            "sum.of.salary.amount.is.greater.than.demand.amount";

    public static final String INVALID_SALARY_CODE = "invalid.salary.code";

    public static final String CLEARING_TYPE_SHOULD_BE = "clearing.type.should.be";

    public static final String SUM_OF_CREDIT_AMOUNT_IS_NOT_EQUAL_TO_HEADER_AMOUNT =
            "sum.of.credit.amount.is.not.equal.to.header.amount";

    public static final String TRANSFER_REVERSAL_NOT_ALLOWED = "transfer.reversal.not.allowed";

    public static final String RECORD_EXIST_IN_HENCE_TRANS_REVERSAL_NOT_ALLOWED =
            "record.exist.in.hence.trans.reversal.not.allowed";

    public static final String NO_RECORD_FOUND_IN_HENCE_TRANS_REVERSAL_NOT_ALLOWED =
            "no.record.found.in.hence.trans.reversal.not.allowed";

    public static final String THIS_IS_NOT_RD_SCHEME = "this.is.not.rd.scheme";

    public static final String ACCT_IS_NOT_PRESENT_IN_ACCOUNTMASTER_TABLE =
            "account.is.not.present.in.accountmaster.table";

    public static final String COLUMN_MIS_MATCH = "column.mis.match";

    public static final String SPECIFIED_FILE_IS_ALREADY_UPLOADED = "specified.file.is.already.uploaded";

    public static final String ONLY_CURRENT_DATE_ALLOWED = "only.current.date.allowed";

    public static final String DATE_FORMAT_NOT_PROPER = "date.format.not.proper";

    /**
     * The key is "select.related.ref.no" and shares no words with the constant name. Search by
     * this value, not by "UTR".
     */
    public static final String ATLEAST_ONE_MAPPING_FOR_UTR_NO = "select.related.ref.no";

    public static final String HEADER_FOOTER_REQUIRED = "header.footer.required";

    public static final String SPECIFIED_UTR_IS_ALREADY_UPLOADED_HEADER = "specified.utr.is.already.uploaded.header";

    public static final String SPECIFIED_UTR_IS_ALREADY_UPLOADED_DETAIL = "specified.utr.is.already.uploaded.detail";

    public static final String ALL_RECORDS_IN_THIS_BATCH_ARE_PROCESSED = "all.records.in.this.batch.are.processed";

    /**
     * The key is "file.extension.allowed", not "must.be" as in the constant name.
     */
    public static final String FILE_EXTENSION_MUST_BE = "file.extension.allowed";

    public static final String UTR_NUMBER_ALREADY_EXIST = "utr.number.already.exist";

    public static final String PASSWORD_RECORDED_SUCCESSFULLY = "password.recorded.successfully";

    public static final String AMOUNT_CAN_NOT_BE_GREATER_THAN_MANDATE_AMOUNT =
            "amount.can.not.be.greater.than.mandate.amount";

    public static final String AMOUNT_CAN_NOT_BE_GREATER_THAN_BENEF_MANDATE_LIMIT =
            "amount.can.not.be.greater.than.benef.mandate.limit";

    public static final String HEADER_AMOUNT_DO_NOT_MATCH_WITH_BENEFICIARY_MANDATE_AMOUNT_TOTAL =
            "header.amount.do.not.match.with.beneficiary.mandate.amount.total";

    public static final String INWARD_RETURN_FILE_ALREADY_GENERATED_FOR_PROCESS_NO =
            "inward.return.file.already.generated.for.process.no";

    public static final String ACCOUNT_IS_PARTIALLY_FREEZED_HENCE_INSUFFICIENT_BALANCE =
            "account.is.partially.freezed.hence.insufficient.balance";

    public static final String INVALID_FILE_WRONG_TXN_CODE_FOUND = "invalid.file.wrong.txn.code.found";

    public static final String ALLOWED_ONLY_FROM_HEAD_OFFICE = "allowed.only.from.head.office";

    /**
     * The literal is split in two and joined with +, and the compiler folds it into one constant.
     * The second part starts with its own dot, so the result is
     * "multiple.entry.not.allow.account.uncharge.interest.is.already.entered", with a single dot
     * at the join. If you re-split it, keep exactly one dot there.
     */
    public static final String UN_CHG_ENTRY_NOT_ALLOW = "multiple.entry.not.allow.account.uncharge.interest.is" +
            ".already.entered";

    /**
     * The key spells out "uncharge.int" where the constant name uses UNCHAG.
     */
    public static final String UNCHAG_ENTRY_FOUND_EITHER_AUTHORIZE_OR_REJECT_BATCH =
            "uncharge.int.entry.available.either.authorize.or.reject.batch";

    public static final String DEPOSIT_AMOUNT_LESS_THAN_RECOVERED_UNCHARGE_INT_AMOUNT =
            "deposit.amount.less.than.recovered.uncharge.int.amount";

    public static final String NO_RECORD_PENDING_FOR_DOWNLOAD = "no.record.pending.for.download";

    /**
     * The name spells GENEARTION, but the key spells "generation".
     */
    public static final String NO_RECORD_PENDING_FOR_BATCH_GENEARTION = "no.record.pending.for.batch.generation";

    /**
     * The key says "custid" and ends "insurance.type". Both differ from the constant name.
     */
    public static final String CUSTOMERID_ALREADY_LINKED_WITH_THIS_INSURANCE =
            "custid.already.linked.with.this.insurance.type";

    public static final String CUST_NOT_ELIGIBLE_FOR_THIS_SCHEME = "cust.not.eligible.for.this.scheme";

    public static final String TRANS_AMOUNT_LESS_THAN_RECOVERED_UNCHARGE_INT_AMOUNT =
            "trans.amount.less.than.recovered.uncharge.int.amount";

    public static final String SUM_OF_CREDIT_AMOUNT_IS_NOT_EQUAL_TO_FOOTER_AMOUNT =
            "sum.of.credit.amount.is.not.equal.to.footer.amount";

    public static final String MICRO_ATM_IMPLEMENTED_IS_NOT_SET_FOR_BRANCH =
            "micro.atm.implemented.is.not.set.for.branch";

    /**
     * The header and footer record-count keys differ only in their first word ("header." vs
     * "footer."). Both end "...of.the.file", which the names leave out.
     */
    public static final String HEADER_RECORD_COUNT_DOESNOTMATCH_WITH_DETAILS_RECORDS =
            "header.record.count.does.not.match.with.details.records.of.the.file";

    public static final String ERROR_BANK_SHORT_NAME = "error.bank.short.name";

    /**
     * The key reads "future.date.file.can.not.be.upload". It shares no words with the constant
     * name, so search by this value.
     */
    public static final String ERROR_DATE_IN_FILE_NAME = "future.date.file.can.not.be.upload";

    public static final String ERROR_IN_DUPLICATE_FILE_NAME = "error.in.duplicate.file.name";

    public static final String BATCH_WILL_BE_GENERATED_FOR_ALL_RECORDS_DO_CONTINUE =
            "batch.will.be.generated.for.all.records.do.you.want.to.continue";

    public static final String FOOTER_RECORD_COUNT_DOESNOTMATCH_WITH_DETAILS_RECORDS =
            "footer.record.count.does.not.match.with.details.records.of.the.file";

    public static final String KCC_MODULE_NOT_IMPLEMENTED = "kcc.module.not.implemented";

    public static final String YOU_NOT_AUTHORIZED_KCC_MODULE = "you.are.not.authorized.to.use.kcc.module";

    public static final String INVALID_FILE_HEADER = "invalid.file.header";

    public static final String PACS_MEMBER_ACCOUNT_IS_NOT_SET = "pacs.member.account.is.not.set";


}

/**
		Util error message keys
*/
public static class UtilEx
{
	/**
	 * Each value is a lookup key, not display text. Renaming a value separates it from any entry
	 * already stored under the old string.
	 */
	public static final String ERROR_OBTAINING_LOCK = "error.obtaining.lock";
	public static final String ERROR_RELEASING_LOCK = "error.releasing.lock";
	public static final String OBTAIN_LOCK_FAILED = "obtain.lock.failed";
	public static final String OBTAIN_LOCK_FAILED_1PARAM = "obtain.lock.failed.1param";
	public static final String OBTAIN_LOCK_FAILED_2PARAM = "obtain.lock.failed.2param";
	public static final String POPULATE_ROWSET_FAILED = "populate.rowset.failed";
	public static final String METHOD_INVOKE_FAILED = "method.invoke.failed";
	public static final String PO_INSTANTIATE_FAILED = "po.instantiate.failed";
	public static final String EXPECTING_1PARAM_FOR_SETTER = "expecting.1param.for.setter";
	public static final String MALFORMED_UPDATE = "malformed.update";
	public static final String MALFORMED_DELETE = "malformed.delete";
	
	public static final String PROC_CALL_EXCEPTION = "proc.call.exception";
	public static final String PROC_FAILED_W_REASON = "proc.failed.with.reason";
	public static final String FUNC_CALL_EXCEPTION = "func.call.exception";
	
    public static final String INCORRECT_TYPE_IN_DM_LIST = "incorrect.type.in.dm.list";
    public static final String NO_META_INFO_FOR = "no.meta.info.for";
    
    public static final String ERROR_READING_ENV = "error.reading.env";
    public static final String JBOSS_HOME_NOT_SET = "jboss.home.not.set";
    
    public static final String MUST_SPECIFY_TRANS_TYPE = "must.specify.trans.type";
    public static final String NOT_FOUND_XML_FILE = "not.found.xml.file";
    public static final String UNKNOWN_COMPAREWITH = "unknown.comparewith";
    public static final String ERROR_CONVERTING_DECODE = "error.converting.decode"; 

    public static final String UNABLE_TO_CREATE_ZIPFILE = "unable.to.create.zipfile";
    
    public static final String PROCEDURE_NAME_NOT_FOUND_IN_XML = "procedure.name.not.found.in.xml";
    
	public static final String DEFINE_TYPE_OF_MODE_IN_XML_FILE = "define.type.of.mode.in.xml.file";	
    
	public static final String NO_FILES_WHERE_DOWNLOADED = "no.files.where.downloaded";
	public static final String ERROR_WHILE_DELETING_FILE = "error.while.deleting.file";
	/**
	 * The key ends in "amt" although the constant name spells out AMOUNT. Anything matching on the
	 * text must use the value.
	 */
	public static final String ACTUAL_CHARGE_CANNOT_BE_GREATER_THAN_INSTRUMENT_AMOUNT = "actual.charge.cannot.be.greater.than.instrument.amt";
	
    public static final String INPUT_USER_AND_LOGIN_USER_CAN_NOT_BE_SAME = "input.user.and.login.user.can.not.be.same";
	
}

/**
		 Wire error message keys
*/
public static class WireEx
{

	public static final String ERROR_UPDATING_WIRETDCLASSIFY_DETAILS = "error.updating.wiretdclassify.details"; 
	public static final String ERROR_INSERTING_WIRETDCLASSIFY_DETAILS = "error.inserting.wiretdclassify.details";
	public static final String ERROR_DELETING_WIRETDCLASSIFY_DETAILS = "error.deleting.wiretdclassify.details"; 
	/**
	 * This key, "invalid.wire.code", is different from "invalid.wirecode" further down. The two
	 * resolve separately.
	 */
	public static final String INVALID_WIRE_CODE = "invalid.wire.code"; 
	public static final String ERROR_IN_FETCHING_WIREMASTER = "error.in.fetching.wiremaster";
	public static final String ERROR_IN_FETCHING_TEMPLATEMASTER = "error.in.fetching.templatemaster";
	public static final String ERROR_IN_FETCHING_WIRETDCLASSIFY = "error.in.fetching.wiretdclassify";
	public static final String ENTERED_PERIODGREATER_AND_PERIODTO_VALUES_ALREADY_EXIST = "entered.periodgreater.and.periodto.values.already.exist";
    public static final String ERROR_UPDATING_WIREMASTER_DETAILS = "error.updating.wiremaster.details";
    public static final String ERROR_INSERTING_WIREMASTER_DETAILS = "error.inserting.wiremaster.details";
    public static final String ERROR_DELETING_WIREMASTER_DETAILS = "error.deleting.wiremaster.details";
    public static final String NO_WIRES_CTRL = "no.wires.ctrl";
    public static final String ERROR_UPDATING_TEMPLATEMASTER_DETAILS = "error.updating.templatemaster.details";
	public static final String ERROR_INSERTING_TEMPLATEMASTER_DETAILS = "error.inserting.templatemaster.details";
    public static final String ERROR_DELETING_TEMPLATEMASTER_DETAILS = "error.deleting.templatemaster.details";
    public static final String INVALID_BRANCH = "invalid.branch";
    /**
     * The name says BRANCHMASTER, but the key is "error.in.fetching.branch". Lookups go by the
     * key.
     */
    public static final String ERROR_IN_FETCHING_BRANCHMASTER = "error.in.fetching.branch";
    public static final String RECORD_NOT_FOUND_IN_TEMPLATEMASTER = "record.not.found.in.templatemaster";
    public static final String WIRE_CODE_ALREADY_LINKED_BY_ANOTHER_WIRE_CODE = "wire.code.already.linked.by.another.wire.code";
    public static final String NO_RECORD_FOUND_FOR_ENTERED_TEMPLATEID = "no.record.found.for.entered.template.id";
    public static final String INVALID_TEMPLATEID = "invalid.template.id";
    /**
     * The key shortens the name to "as.of".
     */
    public static final String WIRE_CODE_CANNOT_BE_LINKED_AS_IT_IS_OF_AGGREGATE_TYPE = "wire.code.cannot.be.linked.as.of.aggregate.type";
    /**
     * The key carries an extra suffix, "of.wire.linked.code", that is not in the name.
     */
    public static final String ASSET_LIABILITY_SHOULD_BE_DIFFERENT = "asset.liability.should.be.different.of.wire.linked.code";
    public static final String RECORD_EXISTS_FOR_ASSET_CODE_AND_LIABILITY_CODE = "record.exists.for.asset.code.and.liability.code";
    /**
     * The key is prefixed with "entered." and is different from ENTERED_WIRE_CODE_ALREADY_LINKED
     * below.
     */
    public static final String WIRE_CODE_LINKED_FOR_ASSET = "entered.wire.code.already.linked.for.asset";
    public static final String INVALID_LINKED_WIRE_CODE = "invalid.linked.wire.code";
    public static final String WIRECODE_ALREADY_EXISTS = "wirecode.already.exists"; 
    public static final String WIREFORGL_ALREADY_EXISTS = "wireforgl.already.exists";
    public static final String CODE_NOT_DEFINED_FOR_ENTERED_SCHEMEWISE_GROUP_OPTION = "code.not.defined.for.entered.schemewise.grouping.option";
    public static final String AGGR_WIRES_TRUE_NOT_ALLOWED_TO_LINK = "aggr.wires.true.not.allowed.to.link";
    public static final String MORE_THAN_THREE_WIRE_SCAN_RECS_NOT_ALLOWED = "more.than.three.wire.scan.recs.not.allowed";
    public static final String ENTER_ATLEAST_ONE_REC_FOR_GROUPING = "enter.atleast.one.rec.for.grouping";
    /**
     * The name ends in T0 (zero), while the key spells "to".
     */
    public static final String THIS_IS_THE_LAST_RECORD_DO_YOU_REALLY_WANT_T0_DELETE_IT = "this.is.the.last.record.do.you.really.want.to.delete.it";
    public static final String WIRE_CODE_AND_LINKED_WIRE_CODE_SHOULD_NOT_BE_SAME = "wire.code.and.linked.wire.code.should.not.be.same";
    /**
     * The key contains an upper-case C ("wireCode"). Property keys are case-sensitive, so the
     * stored entry must match exactly.
     */
    public static final String ONLY_AGGREGATE_WIRECODE_ALLOWED = "only.aggregate.wireCode.allowed";
    public static final String PERIOD_GREATER_CAN_NOT_BE_GREATER_OR_EQUAL_TO_PERIOD_UPTO = "period.greater.can.not.be.greater.or.equal.to.period.upto";
    public static final String INVALID_WIRECODE = "invalid.wirecode";
    public static final String LINKED_WIRE_CODE_MUST_BE_OF_TYPE ="linked.wire.code.must.be.of.type" ;
    public static final String WIREFORAC_ALREADY_EXISTS ="wireforac.already.exists" ;
	/**
	 * This key is a prefix of the one in WIRE_CODE_LINKED_FOR_ASSET but is a separate key.
	 */
	public static final String ENTERED_WIRE_CODE_ALREADY_LINKED ="entered.wire.code.already.linked" ;
	
	
}
}
