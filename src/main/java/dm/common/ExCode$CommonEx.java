package dm.common;

/**
 * Holds message keys as public static final String constants, each set from a literal. Each value
 * is a dotted key, and the value, not the constant's name, is the text any lookup by string has to
 * match. Because every field is a compile-time constant, the Java compiler copies the literal into
 * each class that reads it. Changing a value here without recompiling those classes leaves them
 * using the old key. A new constant should get a value distinct from the existing ones so two
 * names do not share one key. The class name contains a '$', so javac would emit a nested class
 * CommonEx declared inside ExCode to the same class-file name; the two cannot exist together.
 */
public class ExCode$CommonEx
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
    /**
     * This field is assigned once, in the constructor, and is final, so it cannot change
     * afterwards.
     */
    private final ExCode exCode;
    /**
     * The constructor only stores the given ExCode in a final field and does not check it for
     * null. None of the constants depend on it, so they are read as ExCode$CommonEx.NAME without
     * creating an instance.
     */
    public ExCode$CommonEx(ExCode exCode) {this.exCode = exCode;}
}
