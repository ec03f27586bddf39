package dm.common;

/**
 * Keys for server lookup and data-source setup, plus two account-balance keys kept here.
 */
public class ExCode$ConfigEx {
    public static final String UNSUPPORTED_APP_SERVER = "unsupported.app.server";
    public static final String NO_INITIAL_CONTEXT = "no.initial.context";
    public static final String NO_DATA_SOURCE = "no.data.source";
    public static final String ERROR_EJB_LOOKUP = "error.ejb.lookup";
    public static final String THIS_ACCT_NOT_ALLOWED_AS_LEDGERBALANCE_LESS_THAN_PRINCIPLE_AMOUNT_AND_ACCOUNT_OPEN_DATE_IS_NOT_CURRENT_DATE="this.acct.not.allowed.as.ledgerbalance.less.than.principle.amount.and.account.open.date.is.not.current.date";
    public static final String THIS_ACCT_NOT_ALLOWED_AS_LEDGERBALANCE_GREATER_THAN_PRINCIPLE_AMOUNT= "this.acct.not.allowed.as.ledgerbalance.greater.than.principle.amount";
    
   /**
    * Stores the ExCode unchecked. The keys are static and need no instance.
    */
   public ExCode$ConfigEx(final ExCode exCode) {
        this.exCode = exCode;
    }
   
   private final ExCode exCode;
}
