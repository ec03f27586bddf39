/*
 * Holds the int codes shared across the program: screen action codes, customer and account
 * selection codes, transaction type codes, currency-wise transaction variants and digit format
 * codes. The groups use separate number ranges that overlap, so a value has a meaning only within
 * the group it is compared against. For example, 10 is AUTHORISE, EXISTING_CUST_SELECTED and
 * TXN_CHEQUE_SURRENDER at once. From 48 to 79, each value names exactly one constant, because
 * several groups draw on a single running sequence there.
 */
package dm.common;

public interface IConstants
{
    /**
     * Action codes run from 0 to 11. BACK and VIEW are set apart at 77 and 99.
     */
    public static final int NONE = 0;
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    public static final int DELETE = 3;
    public static final int RESET = 4;
    public static final int NEXT = 5;
    public static final int HOME = 6;
    public static final int CLONE = 7;
    public static final int SEARCH = 8;
    public static final int DISPLAY_SEARCH_RESULTS = 9;
    public static final int AUTHORISE = 10;
    public static final int REJECT = 11;
    /**
     * 77 sits in the gap between 76 and 78 of the running sequence, so BACK differs from every
     * other code from 48 to 79.
     */
    public static final int BACK = 77;
    public static final int VIEW = 99;
 
    /**
     * Selection codes 10 to 13 reuse the values of AUTHORISE and REJECT, so an int holding 10 or
     * 11 cannot tell by itself which of the two groups it came from.
     */
    public static final int EXISTING_CUST_SELECTED = 10;
    public static final int EXISTING_ACCT_SELECTED = 11;
    public static final int NEW_CUST_SELECTED = 12;
    public static final int CANVASSED_CUST_SELECTED = 13;

    /**
     * Transaction types run without gaps from 0 to 47. TXN_NONE shares 0 with NONE.
     */
    public static final int TXN_NONE = 0;
    public static final int TXN_CUSTOMER = 1;
    public static final int TXN_ACCOUNT = 2;
    public static final int TXN_CASH = 3;
    public static final int TXN_TRANSFER = 4;
    public static final int TXN_INWARD = 5;
    public static final int TXN_CLOSING = 6;
    public static final int TXN_TL_DISB_AUTH = 7;
    public static final int TXN_STOP_PAYMENT_AUTH = 8;
    public static final int TXN_REVOKE_STOP_PAYMENT_AUTH = 9;
    public static final int TXN_CHEQUE_SURRENDER = 10;
    public static final int TXN_CHEQUE_CHANGE_ACCT_AUTH = 11;
    public static final int TXN_FREEZE_REVOKE_AUTH = 12;
    public static final int TXN_FREEZE_AUTH = 13;
    public static final int TXN_MARK_LOST_INVENTORY_AUTH = 14;
    public static final int TXN_REVOKE_LOST_INVENTORY_AUTH = 15;
    public static final int TXN_DELETE_INVENTORY_AUTH = 16;
    public static final int TXN_CHANGE_LIMIT_AUTH = 17;
    public static final int TXN_OBC = 18;
    public static final int TXN_PA_AUTH = 19;
    public static final int TXN_SI_REVOKE_AUTH = 20;
    public static final int TXN_CHANGE_CHQ_AC_TYPE_AUTH = 21;
    public static final int TXN_SIGNATURE_AUTH = 22;
    public static final int TXN_ACCEPTANCE_BILLS_AUTH = 23;
    public static final int TXN_OBC_REALISE_AUTH = 24;
    public static final int TXN_OBC_REALISE = 25;
    public static final int TXN_DRAWEE_LIMIT = 26;
    public static final int TXN_SI_AUTH = 27;
    public static final int TXN_INSTANT_CREDIT = 28;
    public static final int TXN_LOAN_SETTLEMENT = 29;
    public static final int TXN_LIEN_NOTING_AUTH = 30;
    public static final int TXN_LIEN_REVOKE_AUTH = 31;
    public static final int TXN_OUTWARD = 32;
    public static final int TXN_CLEARING = 33;
    public static final int TXN_GENERAL = 34;
    public static final int TXN_CHANGE_SCHEDULE_DATE = 35;
    public static final int TXN_CLOSE_GEN_SCHEDULE_CHECK = 36;
    public static final int TXN_TALLY = 37;
    public static final int TXN_POSTING = 38;
    public static final int TXN_REGULARISE = 39;
    public static final int TXN_INCREASE_RETURN_DATE = 40;
    public static final int TXN_BOUNCE = 41;
    public static final int TXN_LATE_RETURN = 42;
    public static final int TXN_POSTING_SERVICE_BRANCH = 43;
    public static final int TXN_REGULARISE_SERVICE_BRANCH = 44;
    public static final int TXN_VAULT_TO_CASHIER = 45;
    public static final int TXN_CASHIER_TO_VAULT = 46;
    public static final int TXN_CASH_OUT_CASHIER = 47;
    /**
     * CONFIRM takes 48, the next value after the transaction types. TXN_CASH_AUTH resumes the
     * sequence at 49.
     */
    public static final int CONFIRM = 48;    

    /**
     * Variant codes 0 to 4 overlap the start of the transaction type range, so they are read only
     * where a variant is expected.
     */
    public static final int CURRENCY_WISE_TXN_NORMAL = 0;
    public static final int CURRENCY_WISE_TXN_COMPLEX1 = 1;
    public static final int CURRENCY_WISE_TXN_COMPLEX2 = 2;
    public static final int CURRENCY_WISE_TXN_COMPLEX3 = 3;
    public static final int CURRENCY_WISE_TXN_COMPLEX4 = 4;
    
    /**
     * 1 and 2 here equal TXN_CUSTOMER and TXN_ACCOUNT, so these codes must be kept apart from
     * transaction types by context.
     */
    public static final int TXN_INSTRUMENT_LOST = 1;
    public static final int TXN_INSTRUMENT_REVOKE = 2;

    public static final int TXN_CASH_AUTH = 49;
    public static final int TXN_TRANSFER_AUTH = 50;
    
    /**
     * The term deposit calculation and token codes continue the sequence from 51 to 58.
     */
    public static final int TD_CALC_MATURITY_AMT = 51;
    public static final int TD_CALC_DEPOSIT_AMT = 52;
    public static final int TD_CALC_INTEREST_RATES = 53;
    public static final int TD_CALC_PERIOD_QUERY = 54;
    public static final int TD_CALC_INTEREST_AND_DEPOSITE_QUERY = 55;
    public static final int TOKEN_MARK_LOST = 56;
    public static final int TOKEN_MARK_UNUSABLE = 57;
    public static final int TOKEN_MARK_AVAILABLE = 58;
    
    /**
     * 59 to 70 continue the same sequence without gaps.
     */
    public static final int TXN_AGRI_LOAN = 59;
    public static final int TXN_AGRI_LOAN_INSPECTION = 60;
    public static final int TXN_LOAN_MISC_DEBIT = 61;
    public static final int TXN_TD_ACCT_CLOSURE = 62;
    public static final int TXN_TD_PREMAT_CLOSURE = 63;
    public static final int TXN_TD_RENEWAL = 64;
    public static final int TXN_BILL_REALISE = 65;
    public static final int TXN_BILL_DISHONOUR = 66;
    public static final int GENERATE_SCHEDULE = 67;
    public static final int TXN_ECS_ENTRY = 68;
    public static final int TXN_REVOKE_ECS_ENTRY = 69;
    public static final int TXN_MODIFY_ECS = 70;

    /**
     * Digit format codes take 2 and 3, so they overlap the transaction type values.
     */
    public static final int DIGIT_FORMAT_INDIAN = 2;
    public static final int DIGIT_FORMAT_US = 3;

    /**
     * 71 follows TXN_MODIFY_ECS at 70 in the sequence.
     */
    public static final int PERIOD_AND_RATE_FOR_MULTIPLE_AND_FIXED_MATURITY = 71;

    /**SHARE_HOLDER_SELECTED is Used by Share module*/
    public static final int SHARE_HOLDER_SELECTED = 72;
    
    /**
     * 73 comes between SHARE_HOLDER_SELECTED at 72 and TXN_OTHER_BANK_INSTRUMENT_STOP at 74.
     */
    public static final int RD_PENAL_PRODUCTS = 73;
    
    //Transaction Constant for All Other Bank Instrument Stop and Revoke
    public static final int TXN_OTHER_BANK_INSTRUMENT_STOP = 74;
    public static final int ACCOUNT_MODIFICATION_AUTHORIZATION = 75;
    
    //SHARE_NOMINAL_MEM_NUMBER_SELECTED is Used by Share module
    public static final int SHARE_NOMINAL_MEM_NUMBER_SELECTED = 76;
    
    //TXN_PENDING_RTGS_NEFT_SUBMEMBER_TRANSACTION is used for pending RTGS and NEFT submember transactions
    public static final int TXN_PENDING_RTGS_NEFT_SUBMEMBER_TRANSACTION = 78;
    
    /**
     * 79 ends the running sequence. VIEW at 99 is the highest value overall.
     */
    public static final int USER_CAN_SAME_AURH = 79;
}
