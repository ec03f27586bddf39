package dm.persist.trans;

import dm.persist.accounts.AccountKey;

import javax.sql.RowSet;

/**
 * Encapsulates all the data about a transfer <br>
 * like the account that is involved with the transfer, the amounts
 * involved and the exchange rates, the Instrument data if any <br>
 * it also contains the Authorise exception code,enter exception code and the
 * remote branch and the transaction ID
 */
public class TransferDetail extends TransferDetailBase {
	

	public static final String CR_TRANS_INDICATOR = "TRCR";

	public static final String DR_TRANS_INDICATOR = "TRDR";
	public static final double EX_RATE = 1.0;
	public static final String TRANS_ENTRY_STATUS = "E";
	public static final String TRANS_AUTHORIZE_STATUS = "A";
	/**
	 * "R" is used three times: for reject status, for remittance type and for regular salary
	 * upload. The string alone cannot tell them apart; only the field it is stored in or compared
	 * with can.
	 */
	public static final String TRANS_REJECT_STATUS = "R";

	public static final String TRANS_REMITTANCE_TYPE = "R";
	public static final String TRANS_DISBURSED_TYPE = "D";
	public static final String TRANS_CLOSED_TYPE = "C";
	public static final String TRANS_PREMATURE_TYPE = "P";
	public static final String TRANS_IN_TYPE = "I";
	public static final String TRANS_OUT_TYPE = "O";
	public static final String TRANS_LOAN_MISC_DR_TYPE = "L";
	public static final String TRANS_TRANSFER_GENERAL_TYPE = "T";
	public static final String TRANS_ATM_TYPE = "ATM";
	public static final String TRANS_POINT_OF_SALE_TYPE = "POS";
    public static final String TRANS_INTERNET_TYPE="INET";
    public static final String TRANS_MOBILE_TYPE="MOB";
    public static final String TRANS_TELEBANKING_TYPE = "TELE";
	public static final String TRANS_TERM_DEPOSIT_INTEREST_TYPE = "TDI";
	public static final String TRANS_CHEQUE_BOOK_ISSUE_TYPE = "CHI";
	public static final String TRANS_LOCKER_RENT_TYPE="LCK";
	public static final String TRANS_TRAVELLER_CHEQUE_GIFT_CHEQUE_TYPE="TCGC";
	public static final String TRANS_PROFIT_LOSS_TYPE="PL";
	public static final String TRANS_PARTICULARS_MINIMUM_CHAREGS = "TO MINIMUM BALANCE CHARGES";
	public static final String TRANS_CHEQUE_STOP_PAYMENT = "CHS";
	public static final String TRANS_CHEQUE_REVOKE_STOP_PAYMENT = "CHR";
	public static final String TRANS_CHEQUE_SURRENDER = "CHU";
	public static final String TXN_INDICATOR_TRANSFER = "TR";
	public static final String TXN_INDICATOR_CLEARING = "CL";
	public static final String TXN_INDICATOR_DEBIT = "DR";

	public static final String TRANS_WITHDRAWL = "W";
	public static final String TRANS_AS_AND_WHEN = "AWT";
    public static final String TXN_TYPE_STALE = "ST";
	public static final String TXN_TYPE_LOAN_ACCT = "LAC";
	/**
	 * This and TRANS_AGRI_FLAG_STATUS are both "N", so a match on the value does not show which
	 * constant was meant.
	 */
	public static final String TRANS_INTEREST_AS_AND_WHEN_STATUS = "N";
	public static final String TRANS_AGRI_FLAG_STATUS = "N";
	public static final String TRANS_REGULAR_SALARY_UPLOAD = "R";
	public static final String TRANSACTION_TYPE_TD_PROVISION = "RDPV";
	public static final String TRANSACTION_TYPE_RTG = "RTG";

    /**
     * Fields from here down have no entry in the fieldMap of TransferDetailBase, so they are
     * absent from getLogicalFields and the column mapping.
     */
    private String instrumentCurrency;

    private String accountDesc;

    // Penal charges
	private double penalCharges;
	 
    private String instrumentCode;
    
    private boolean miscTransaction = false;
    
    /**
     * Starts at 0; this class defines no named values for it.
     */
    private int actionFlag = 0;
	
    /**
	 * The ledger balance of the from account after transaction done.
	 */
	private double ledgerBalance;
	
	private String uploadType;

	/**
	 * Constructor for TransferDetail. blank constructor
	 */
	public TransferDetail() {
	}

	/**
	 * Constructor for TransferDetail. Creates a TransferDetail from the passed
	 * in RowSet
	 * 
	 * @param rs
	 *            RowSet representing the TransferDetail.
	 */
	public TransferDetail(RowSet rs) {
		// Only the superclass constructor chain reads the RowSet; this class adds no reading of
		// its own.
		super(rs);
	}

	/**
	 * Returns the Instrument currency. The Instrument that is being
	 * transacted. This can be the currency of the Instrument.
	 * 
	 * @return String Instrument currency.
	 */
	public String getInstrumentCurrency() {
		return this.instrumentCurrency;
	}

	/**
	 * Sets the Instrument currency. The Instrument that is being transacted
	 * This can be the currency of the Instrument.
	 * 
	 * @param instrumentCurrency
	 *            Instrument currency.
	 */
	public void setInstrumentCurrency(String instrumentCurrency) {
		this.instrumentCurrency = instrumentCurrency;
	}

	/**
	 * Returns the account description of the current transaction account.
	 * 
	 * @return String account description.
	 */
	public String getAccountDesc() {
		return this.accountDesc;
	}

	/**
	 * Sets the account description of the current transaction account.
	 * 
	 * @param accountDesc
	 *            account description.
	 */
	public void setAccountDesc(String accountDesc) {
		this.accountDesc = accountDesc;
	}

	/**
	 * Sets the AccountKey. Relocates data in the AccountKey to its relevant
	 * fields in the TransferDetail.
	 * 
	 * @param accountKey
	 *            The AccountKey that this object represents.
	 */
	public void setAccountKey(AccountKey accountKey) {
		// Copies the six key parts into the base fields. A null key throws NullPointerException at
		// the first call, before any field changes. Later changes to the key object do not reach
		// this TransferDetail.
		super.setBank(accountKey.getBank());
		super.setBranch(accountKey.getBranch());
		super.setModule(accountKey.getModule());
		super.setScheme(accountKey.getScheme());
		super.setAcctNo(accountKey.getAcctNo());
		super.setAcctIsn(accountKey.getAcctISN());
	}

	/**
	 * Returns the AccountKey. Collates data from the TransferDetail to form
	 * the AccountKey.this represents the unique account Id of associated with
	 * the TransferDetail.
	 */
	public AccountKey getAccountKey() {
		// Builds a new AccountKey on every call, so edits to the returned key do not change this
		// object; pass it back through setAccountKey.
		AccountKey accountKey = new AccountKey(super.getBank(),
				super.getBranch(), super.getModule(), super.getScheme(),
				super.getAcctNo());
		// The ISN is set separately because the constructor takes only five parts.
		accountKey.setAcctISN(super.getAcctIsn());
		return accountKey;
	}

	/**
	 * @return penal charges
	 */
	public double getPenalCharges() {
		return penalCharges;
	}

	/**
	 * @param i penal charges
	 */
	public void setPenalCharges(double i) {
		penalCharges = i;
	}

	/**
	 * Returns the instrument code.
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}

	/**
	 * Sets the instrument code.
	 */
	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}
	
	/**
	 * Indicate wheather transaction is miscellaneous charge.
	 */
	public boolean isMiscTransaction() {
		return miscTransaction;
	}
	
	/**
     * @param miscTransactionFlag Sets wheather transaction is miscellaneous charge.
     */
    public void setIsMiscTransaction(boolean miscTransactionFlag) {
      this.miscTransaction = miscTransactionFlag;
    }

	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	
    /** 
	 * Returns the ledger balance.
	 */
    public double getLedgerBalance() {
        return ledgerBalance;
    }
    
    /**
     * Stored as given; nothing here recomputes it when transactionAmount changes.
     */
    public void setLedgerBalance(double ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

	public String getUploadType() {
		return uploadType;
	}

	public void setUploadType(String uploadType) {
		this.uploadType = uploadType;
	}
}
