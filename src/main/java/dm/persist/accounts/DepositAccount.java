package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Fixed answers that every deposit account type inherits unless a subclass overrides them.
 */
public abstract class DepositAccount extends CustomerAccount {

  /**
   * Creates a new DepositAccount object.
   */
  public DepositAccount() {
  }

  /**
   * Creates a new DepositAccount object.
   */
  public DepositAccount(RowSet rs) {
    super(rs);
  }

  /**
   * Returns the account type code of deposit accounts.
   */
  public int getAccountType() {
    // The same constant for every deposit account that does not override this method.
    return 1;
  }

  /**
   * Returns value AccountDuration. An account of this type has no duration.
   */
  public int getAccountDuration() {
    // A duration of 0 is the value reported for every deposit account.
    return 0;
  }

  /**
   * Returns value NomineeApplicable. Deposit accounts accept a nominee.
   */
  public boolean canHaveNominee() {
    return true;
  }

  /**
   * Returns value IntroducerApplicable. Deposit accounts accept an introducer.
   */
  public boolean canHaveIntroducer() {
    return true;
  }

  /**
   * Returns false; deposit accounts have no account level interest.
   */
  public boolean canHaveAcctLevelInterest() {
    // Deposit accounts allow a nominee, an introducer, a power of attorney, a guardian, partner
    // officials and joint holders. They do not allow account level interest, consortium, security
    // details, lien or a guarantor.
    return false;
  }

  /**
   * Returns false.
   */
  public boolean canHaveConsortium() {
    return false;
  }

  /**
   * Returns false.
   */
  public boolean canHaveSecurityDetails() {
    return false;
  }

  /**
   * Returns false.
   */
  public boolean canHaveLienAttached() {
    return false;
  }

  /**
   * Returns true.
   */
  public boolean canHavePowerOfAttorney() {
    return true;
  }

  /**
   * Returns true.
   */
  public boolean canHaveBaseAccountDetail() {
    return true;
  }

  /**
   * Returns true.
   */
  public boolean canHaveGuardian() {
    return true;
  }

  /**
   * Returns false.
   */
  public boolean canHaveGuarantor() {
    return false;
  }

  /**
   * Returns true.
   */
  public boolean canHavePartnerOfficial() {
    return true;
  }

  /**
   * Returns true.
   */
  public boolean canHaveJointHolder() {
    return true;
  }

  /**
   * Returns the base module types to which this account type can be linked.
   */
  public String[] getAllowedBaseAcctTypes() {
    // Returns a new array on each call, so a caller changing it affects no other caller.
    return new String[] { "DD",
        "DL", "TD" };
  }

  /**
   * Returns false; the base account need not belong to the same customer.
   */
  public boolean needSameCustForBaseAcct() {
    // Works together with getAllowedBaseAcctTypes: the base account must be of a listed type, but
    // it may belong to a different customer.
    return false;
  }
}
