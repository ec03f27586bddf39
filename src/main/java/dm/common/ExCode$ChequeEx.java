package dm.common;

/**
 * Message keys for cheque and cheque-book handling. They are compile-time constants like the cash
 * keys, and several values are worded differently from their names.
 */
public class ExCode$ChequeEx {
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

    /**
     * Stores the ExCode unchecked. Java allows the field to be declared after the constructor.
     */
    public ExCode$ChequeEx(final ExCode exCode) {
        this.exCode = exCode;
    }

    private final ExCode exCode;
}
