package dm.common;

/**
 * Holds the keys for remittance, cheque-book and instrument conditions as public String constants.
 * Each value is a lower-case, dot-separated key, and the key text is the only thing another class
 * receives. The constant's name is never part of the value. Many values are worded differently
 * from their names, so search by the value, not the name, when matching a key elsewhere.
 */
public class ExCode$RemitEx {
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

    /**
     * Set once in the constructor and never reassigned, because the field is final. The constants
     * above are static and can be read without creating an instance or supplying this reference.
     */
    private final ExCode exCode;

    /**
     * Stores the given reference as it is, with no check. A null argument is kept as null, and the
     * constructor itself does not fail on it.
     */
    public ExCode$RemitEx(ExCode exCode) {
        this.exCode = exCode;
    }
}
