package dm.common;

/**
 * Message keys for cash transactions, held as public static final String constants. Each value is
 * a dotted lowercase key, not display text. Being compile-time constants, the values are copied
 * into the classes that use them. Changing a value therefore means recompiling those callers and
 * updating anything keyed on the old text at the same time.
 */
public class ExCode$CashEx {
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
 
    /**
     * Final and set once in the constructor. The static constants never go through it.
     */
    private final ExCode exCode;
    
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

    /**
     * Stores the given ExCode without any check, so a null argument stays null. Callers read the
     * keys without an instance.
     */
    public ExCode$CashEx(final ExCode exCode) {
        this.exCode = exCode;
    }
}
