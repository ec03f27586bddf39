package dm.common;

/**
 * Account-area message keys, kept as public static final String constants. Each value is a dotted
 * lowercase key rather than text shown to a user. The wording is resolved from the key elsewhere,
 * so the key string, not the constant name, is what has to match. Every constant is set from a
 * string literal, which makes it a compile-time constant. Java copies such values into each class
 * that reads them, so a changed value reaches other classes only once they are recompiled. Names
 * and keys often differ in wording or abbreviation, and many pairs below look alike but carry
 * separate keys. Choosing the wrong one of a pair yields a different message.
 */
public class ExCode$AccountEx {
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

    /**
     * Final, so it is set once in the constructor and never reassigned.
     */
    private final ExCode exCode;

    /**
     * Keeps the ExCode it is given. None of the constants read it; they are static, so
     * ExCode$AccountEx.NAME works without creating an instance.
     */
    public ExCode$AccountEx(ExCode exCode) {
        this.exCode = exCode;
    }
}
