package dm.common;

/**
 * <pre>
 * File Name     ExCode$SIEx .java
 * 
 * Description:
 * This class is used to add all the SI specific error code.
 * </pre>
 */
public class ExCode$SIEx {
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

	private final ExCode exCode;

	/**
	 * All the keys are static, so they can be read without creating an instance.
	 */
	public ExCode$SIEx(ExCode exCode) {
		this.exCode = exCode;
	}
}
