package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * This class represents the TDAccount object.
 * 
 */

public class TDAccount extends DepositAccount {
	//TD Constants
	public static final String PROP_UNIT_OF_PERIOD_MONTH = "M";
	/**
	 * Unit and frequency codes reuse letters. D means day here, daily in FREQUENCY_DAILY and
	 * deposit in MODE_OF_OPERATION_DEPOSIT, so a code only has meaning beside the field it is
	 * compared with.
	 */
	public static final String PROP_UNIT_OF_PERIOD_DAY = "D";
	public static final String FREQUENCY_NONE = "N";
	public static final String FREQUENCY_INITIAL = "I";
	public static final String FREQUENCY_DAILY = "D";
	public static final String FREQUENCY_MONTHLY = "M";
	public static final String FREQUENCY_WEEKLY = "W";
	public static final String FREQUENCY_FORTNIGHTLY = "F";
	public static final String FREQUENCY_QUARTERLY = "Q";
	public static final String FREQUENCY_HALFYEARLY = "H";
	public static final String FREQUENCY_YEARLY = "Y";
	public static final String FREQUENCY_ON_MATURITY = "O";
	public static final String MODE_OF_OPERATION_INTEREST = "I";
	public static final String MODE_OF_OPERATION_DEPOSIT = "D";
	public final static String BEFORE_AFTER = "A";
	public static final String INTEREST_APPLY_WHEN = "E";
	

	/**
	 * Nothing in this class reads these four values from the RowSet. They start at 0.0, 0.0, false
	 * and null until their setters are called.
	 */
	private double sumOfLienAmount;
	private double eligibleAmount;
	private boolean checkBoxSelected;
	private String baseAcctName;
    
	/**
	 * Default Constructor.
	 */
	public TDAccount() {
		super();
	}

	/**
	 * Constructor for the object. Constructs an object with a RowSet.
	 * 
	 * @param rs
	 *            an instance of rowset
	 */
	public TDAccount(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns Account duration
	 * @see dm.persist.accounts.DepositAccount#getAccountDuration()
	 * @return int
	 */
	public int getAccountDuration() {
		// Always 0 for this type, whatever the account holds.
		return 0;
	}

	/**
	 * @see dm.persist.accounts.DepositAccount#canHaveLienAttached()
	 * @return boolean
	 */
	public boolean canHaveLienAttached() {
		// These are fixed answers for the account type: no lien, deposit details allowed, no
		// SaviFix.
		return false;
	}

	/**
	 * @see dm.persist.accounts.DepositAccount#canHaveDepositDetails()
	 * @return boolean
	 */
	public boolean canHaveDepositDetails() {
		return true;
	}

	/**
	 * returns true if the SaviFix transaction is allowed on the account
	 * @return <code>true</code> if SaviFix transaction is allowed on this account
	 */
	public boolean canHaveSaviFix() {
		return false;
	}

	/**
	 * @return Returns the sumOfLienAmount.
	 */
	public double getSumOfLienAmount() {
		return sumOfLienAmount;
	}

	/**
	 * @param sumOfLienAmount The sumOfLienAmount to set.
	 */
	public void setSumOfLienAmount(double sumOfLienAmount) {
		this.sumOfLienAmount = sumOfLienAmount;
	}

	/**
	 * @return Returns the eligibleAmount.
	 */
	public double getEligibleAmount() {
		return eligibleAmount;
	}

	/**
	 * @param eligibleAmount The eligibleAmount to set.
	 */
	public void setEligibleAmount(double eligibleAmount) {
		this.eligibleAmount = eligibleAmount;
	}

	/**
	 * @return Returns the checkBoxSelected.
	 */
	public boolean isCheckBoxSelected() {
		return checkBoxSelected;
	}

	/**
	 * @param checkBoxSelected The checkBoxSelected to set.
	 */
	public void setCheckBoxSelected(boolean checkBoxSelected) {
		this.checkBoxSelected = checkBoxSelected;
	}

	/**
	 * @return Returns the baseAcctName.
	 */
	public String getBaseAcctName() {
		return baseAcctName;
	}

	/**
	 * @param baseAcctName The baseAcctName to set.
	 */
	public void setBaseAcctName(String baseAcctName) {
		this.baseAcctName = baseAcctName;
	}
}
