package dm.common;

/**
     * Exceptions related to Maintenances
     */

public class ExCode$MMaintEx{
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
	private final ExCode exCode;

	/**
	 * The constants are static and need no instance. The constructor only keeps the given exCode.
	 */
	public ExCode$MMaintEx(ExCode exCode){
		this.exCode = exCode;
	}
}
