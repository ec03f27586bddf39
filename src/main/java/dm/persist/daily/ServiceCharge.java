/*
 * Adds a branch name and lookup support to the service charge record from ServiceChargeBase. It
 * also defines the code letters for charge type, charge and recovery frequency, and rebate type.
 */
package dm.persist.daily;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ServiceCharge extends ServiceChargeBase implements ISupportLookup {
  private String branchName ;

  public final static String CHARGE_TYPE_FIXED = "F";
  public final static String CHARGE_TYPE_VARIABLE = "V";
  /**
   * These codes share letters with other groups: B is both BANDED and CHARGE_FREQ_BIMONTHLY, so a
   * code only has meaning alongside the field it was read from.
   */
  public final static String TIERED = "T" ;
  public final static String BANDED = "B" ;

  public final static String CHARGE_FREQ_DAILY = "D";
  public final static String CHARGE_FREQ_WEEKLY = "W";
  public final static String CHARGE_FREQ_MONTHLY = "M";
  public final static String CHARGE_FREQ_BIMONTHLY = "B";
  public final static String CHARGE_FREQ_QUARTERLY = "Q";
  public final static String CHARGE_FREQ_HALFYEARLY = "H";
  public final static String CHARGE_FREQ_YEARLY = "Y";

  public final static String CHARGE_RECOVERY_DAILY = "D";
  public final static String CHARGE_RECOVERY_WEEKLY = "W";
  public final static String CHARGE_RECOVERY_MONTHLY = "M";
  public final static String CHARGE_RECOVERY_BIMONTHLY = "B";
  public final static String CHARGE_RECOVERY_QUARTERLY = "Q";
  public final static String CHARGE_RECOVERY_HALFYEARLY = "H";
  public final static String CHARGE_RECOVERY_YEARLY = "Y";

  public final static String REBATE_TYPE_FIXED = "F";
  public final static String REBATE_TYPE_VARIABLE = "V";

  public ServiceCharge() {
  }

  public ServiceCharge(RowSet rs) {
    super(rs);
  }

	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * Lookups show the service charge code as the code and the charge description as the text.
	 */
	public String getLookupCode() {
    return this.getSerchargeCode();
  }

  public String getLookupDesc() {
    return this.getChargeDesc();
  }
}
