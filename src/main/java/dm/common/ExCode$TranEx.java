package dm.common;

/**
 * Message keys for transaction, clearing, cash, token, schedule and instrument handling. Each
 * field is a public static final String initialised with a literal, so it is a compile-time
 * constant: Java copies the value into every class that reads it when that class is compiled.
 * After changing a value here, recompile every class that uses it, or those classes keep the old
 * text. The string value, not the constant name, is what any lookup by key matches. Keys are
 * case-sensitive and must match character for character, including dots.
 */
public class ExCode$TranEx {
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

    // Enclosing ExCode instance this class was created for.
    private final ExCode exCode;

    /**
     * The ExCode passed in is stored once in the final field and never replaced. The constructor
     * does no null check, so a null argument is stored as given. The constants are static and can
     * be read without creating an instance.
     */
    public ExCode$TranEx(ExCode exCode) {
        this.exCode = exCode;
    }
}
