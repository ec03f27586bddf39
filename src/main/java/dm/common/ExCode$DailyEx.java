package dm.common;

/**
 * Holds message keys for day-begin, day-end and calendar handling. As in the other ExCode$
 * classes, the value is the key and may differ from the name; for example, NO_CAL_FOR_PROCESS_DATE
 * holds "no.cal.for.process.dt". Values are copied into callers at compile time, so changing one
 * means recompiling every user.
 */
public class ExCode$DailyEx {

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
	
	/**
	 * The constructor only stores this. The static keys need no instance.
	 */
	private final ExCode exCode;
	
	public ExCode$DailyEx(ExCode exCode) {
		this.exCode = exCode;
	}

}
