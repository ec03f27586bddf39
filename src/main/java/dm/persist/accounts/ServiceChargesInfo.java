/*
 * Carries service-charge details for one account as a plain bean with no column mapping of its
 * own. For most charge kinds it holds a configured amount, a separate "actual" amount and a
 * general-ledger AccountKey. Flags say whether service charges and unused-cheque charges apply,
 * and arrays hold cheque leaves and charge options. Every member is a field with a getter and
 * setter and nothing is computed, so keeping related values consistent, such as the sum of actual
 * charges, is the caller's job.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.trans.ChequeLeaf;

public class ServiceChargesInfo extends DMInfo
{
    /**
     * Public constants that name charge kinds and a transfer-out option; nothing in this class
     * reads them, so their values matter only to code that compares against them.
     */
    public static final String SERVICE_CHARGES_APPLICABLE = "SERVICECHARGESAPPL";
    public static final String UNUSED_CHEQUE_CHARGES_APPLICABLE = "UNUSEDCHEQUECHARGESAPPL";
    public static final String MIN_BAL_CHARGES = "MINBALCHARGES";
    public static final String FOLIO_CHARGES = "FOLIOCHARGES";
    public static final String COMMITMENT_CHARGES = "COMMITMENTCHARGES";
    public static final String OTHER_CHARGES = "OTHERCHARGES";
    public static final String EARLY_CLOSURE_CHARGES = "EARLYCLOSURECHARGES";
    public static final String MAX_WITHDRAWAL_CHARGES = "MAXWITHDRAWALCHARGES";
    public static final String STATIONARY_CHARGES = "STATIONARYCHARGES";
    /**
     * Unlike the other constants, this value contains a space, so it must be matched exactly as
     * written.
     */
    public static final String SOLVANCY_CHARGES = "SOLVANCY CHARGES";
    public static final String XFR_OUT_OPTION = "XFROUT";

    /**
     * GL account keys per charge kind: min balance, folio, commitment, early closure, max
     * withdrawal and other; the penal and TDS keys are declared further down.
     */
    private AccountKey minBalChargeGLAcctKey;
    private AccountKey folioChargeGLAcctKey;
    private AccountKey commitmentChargeGLAcctKey;
    private AccountKey earlyChargeGLAcctKey;
    private AccountKey maxWithdrawlChargeGLAcctKey;
    private AccountKey otherChargeGLAcctKey;
    /**
     * The setter stores the caller's array and the getter returns it, so changes to its elements
     * are seen on both sides.
     */
    private ChequeLeaf[] chequeLeaves;
    private boolean serviceChargeAppl;
    private boolean unusedChqChargeAppl;
    /**
     * Configured amounts; from minBalCharges to earlyClosureCharges each has an actual* field
     * below holding a separate value set by callers, while unusedLeafCharges has none.
     */
    private double unusedLeafCharges;
    private double minBalCharges;
    private double folioCharges;
    private double commitmentCharges;
    private double otherCharges;
    private double maxWithDrawlCharges;
    private double earlyClosureCharges;
    private double actualMinBalCharges;
    private double actualFolioCharges;
    private double actualCommitmentCharges;
    private double actualOtherCharges;
    private double actualMaxWithDrawlCharges;
    private double actualEarlyCharges;
    /**
     * Stored on its own; setting any actual* field leaves it unchanged. For example, after setting
     * actual min balance 50 and actual folio 20, the sum keeps its old value until
     * setSumOfActualCharges(70) is called.
     */
    private double sumOfActualCharges;
    private double stationaryCharges;
    /**
     * Free text kept next to the amounts; nothing here ties it to a particular charge.
     */
    private String waiverReason;
    private double actualStationaryCharges;
    /**
     * Commission and stationary charges each have an actual counterpart but no GL account key
     * field in this class.
     */
    private double commisionCharges;
    private double actualCommisionCharges;
    /**
     * Penal and TDS charges have an amount and a GL key but no actual* counterpart.
     */
    private double penalCharges;
    private double tdsCharges;
    private AccountKey penalChargeGLAcctKey;
    private AccountKey tdsChargeGLAcctKey;
    /**
     * Like chequeLeaves, stored and returned by reference.
     */
    private ChargeOption[] chargeOptions;

	/**
	 * Defaults to false for a new instance, as does unusedChqChargeAppl.
	 */
	public boolean isServiceChargeAppl()
    {
        return serviceChargeAppl;
    }

    public void setServiceChargeAppl(boolean serviceChargeAppl)
    {
        this.serviceChargeAppl = serviceChargeAppl;
    }

    public boolean isUnusedChqChargeAppl()
    {
        return unusedChqChargeAppl;
    }

    public void setUnusedChqChargeAppl(boolean unusedChqChargeAppl)
    {
        this.unusedChqChargeAppl = unusedChqChargeAppl;
    }

    public double getCommitmentCharges()
    {
        return commitmentCharges;
    }

    public void setCommitmentCharges(double commitmentCharges)
    {
        this.commitmentCharges = commitmentCharges;
    }

    public double getFolioCharges()
    {
        return folioCharges;
    }

    public void setFolioCharges(double folioCharges)
    {
        this.folioCharges = folioCharges;
    }

    public double getMinBalCharges()
    {
        return minBalCharges;
    }

    public void setMinBalCharges(double minBalCharges)
    {
        this.minBalCharges = minBalCharges;
    }

    /**
     * Null until setChequeLeaves is called, since the field has no initializer.
     */
    public ChequeLeaf[] getChequeLeaves()
    {
        return chequeLeaves;
    }

    public void setChequeLeaves(ChequeLeaf[] chequeLeaves)
    {
        this.chequeLeaves = chequeLeaves;
    }

    public double getEarlyClosureCharges()
    {
        return earlyClosureCharges;
    }

    public void setEarlyClosureCharges(double earlyClosureCharges)
    {
        this.earlyClosureCharges = earlyClosureCharges;
    }

    public double getMaxWithDrawlCharges()
    {
        return maxWithDrawlCharges;
    }

    public void setMaxWithDrawlCharges(double maxWithDrawlCharges)
    {
        this.maxWithDrawlCharges = maxWithDrawlCharges;
    }

    public double getOtherCharges()
    {
        return otherCharges;
    }

    public void setOtherCharges(double otherCharges)
    {
        this.otherCharges = otherCharges;
    }

    public double getUnusedLeafCharges()
    {
        return unusedLeafCharges;
    }

    public void setUnusedLeafCharges(double unusedLeafCharges)
    {
        this.unusedLeafCharges = unusedLeafCharges;
    }

    /**
     * Independent of getCommitmentCharges; setting the configured amount does not change this one.
     */
    public double getActualCommitmentCharges()
    {
        return actualCommitmentCharges;
    }

    public void setActualCommitmentCharges(double actualCommitmentCharges)
    {
        this.actualCommitmentCharges = actualCommitmentCharges;
    }

    public double getActualEarlyCharges()
    {
        return actualEarlyCharges;
    }

    public void setActualEarlyCharges(double actualEarlyCharges)
    {
        this.actualEarlyCharges = actualEarlyCharges;
    }

    public double getActualFolioCharges()
    {
        return actualFolioCharges;
    }

    public void setActualFolioCharges(double actualFolioCharges)
    {
        this.actualFolioCharges = actualFolioCharges;
    }

    public double getActualMaxWithDrawlCharges()
    {
        return actualMaxWithDrawlCharges;
    }

    public void setActualMaxWithDrawlCharges(double actualMaxWithDrawlCharges)
    {
        this.actualMaxWithDrawlCharges = actualMaxWithDrawlCharges;
    }

    public double getActualMinBalCharges()
    {
        return actualMinBalCharges;
    }

    public void setActualMinBalCharges(double actualMinBalCharges)
    {
        this.actualMinBalCharges = actualMinBalCharges;
    }

    public double getActualOtherCharges()
    {
        return actualOtherCharges;
    }

    public void setActualOtherCharges(double actualOtherCharges)
    {
        this.actualOtherCharges = actualOtherCharges;
    }

    public AccountKey getCommitmentChargeGLAcctKey()
    {
        return commitmentChargeGLAcctKey;
    }

    public void setCommitmentChargeGLAcctKey(
        AccountKey commitmentChargeGLAcctKey)
    {
        this.commitmentChargeGLAcctKey = commitmentChargeGLAcctKey;
    }

    public AccountKey getEarlyChargeGLAcctKey()
    {
        return earlyChargeGLAcctKey;
    }

    public void setEarlyChargeGLAcctKey(AccountKey earlyChargeGLAcctKey)
    {
        this.earlyChargeGLAcctKey = earlyChargeGLAcctKey;
    }

    public AccountKey getFolioChargeGLAcctKey()
    {
        return folioChargeGLAcctKey;
    }

    public void setFolioChargeGLAcctKey(AccountKey folioChargeGLAcctKey)
    {
        this.folioChargeGLAcctKey = folioChargeGLAcctKey;
    }

    public AccountKey getMaxWithdrawlChargeGLAcctKey()
    {
        return maxWithdrawlChargeGLAcctKey;
    }

    public void setMaxWithdrawlChargeGLAcctKey(
        AccountKey maxWithdrawlChargeGLAcctKey)
    {
        this.maxWithdrawlChargeGLAcctKey = maxWithdrawlChargeGLAcctKey;
    }

    public AccountKey getMinBalChargeGLAcctKey()
    {
        return minBalChargeGLAcctKey;
    }

    public void setMinBalChargeGLAcctKey(AccountKey minBalChargeGLAcctKey)
    {
        this.minBalChargeGLAcctKey = minBalChargeGLAcctKey;
    }

    public AccountKey getOtherChargeGLAcctKey()
    {
        return otherChargeGLAcctKey;
    }

    public void setOtherChargeGLAcctKey(AccountKey otherChargeGLAcctKey)
    {
        this.otherChargeGLAcctKey = otherChargeGLAcctKey;
    }

    public String getWaiverReason()
    {
        return waiverReason;
    }

    public void setWaiverReason(String waiverReason)
    {
        this.waiverReason = waiverReason;
    }

    /**
     * Returns only the last value passed to setSumOfActualCharges; it does not add up the actual*
     * fields.
     */
    public double getSumOfActualCharges()
    {
        return sumOfActualCharges;
    }

    public void setSumOfActualCharges(double sumOfActualCharges)
    {
        this.sumOfActualCharges = sumOfActualCharges;
    }

    public double getStationaryCharges()
    {
        return stationaryCharges;
    }

    public void setStationaryCharges(double stationaryCharges)
    {
        this.stationaryCharges = stationaryCharges;
    }

    public double getActualStationaryCharges()
    {
        return actualStationaryCharges;
    }

    public void setActualStationaryCharges(double actualStationaryCharges)
    {
        this.actualStationaryCharges = actualStationaryCharges;
    }

    public double getActualCommisionCharges()
    {
        return actualCommisionCharges;
    }

    public void setActualCommisionCharges(double actualCommisionCharges)
    {
        this.actualCommisionCharges = actualCommisionCharges;
    }

    public double getCommisionCharges()
    {
        return commisionCharges;
    }

    public void setCommisionCharges(double commisionCharges)
    {
        this.commisionCharges = commisionCharges;
    }

    public AccountKey getPenalChargeGLAcctKey()
    {
        return penalChargeGLAcctKey;
    }

    public void setPenalChargeGLAcctKey(final AccountKey penalChargeGLAcctKey)
    {
        this.penalChargeGLAcctKey = penalChargeGLAcctKey;
    }

    public double getPenalCharges()
    {
        return penalCharges;
    }

    public void setPenalCharges(final double penalCharges)
    {
        this.penalCharges = penalCharges;
    }

    /**
     * The accessor names use upper-case TDS while the field is tdsChargeGLAcctKey.
     */
    public AccountKey getTDSChargeGLAcctKey()
    {
        return tdsChargeGLAcctKey;
    }

    public void setTDSChargeGLAcctKey(final AccountKey tdsChargeGLAcctKey)
    {
        this.tdsChargeGLAcctKey = tdsChargeGLAcctKey;
    }

    public double getTDSCharges()
    {
        return tdsCharges;
    }

    public void setTDSCharges(final double tdsCharges)
    {
        this.tdsCharges = tdsCharges;
    }

    /**
     * Null until set; there is no default empty array.
     */
    public ChargeOption[] getChargeOptions()
    {
        return chargeOptions;
    }

    public void setChargeOptions(final ChargeOption[] chargeOptions)
    {
        this.chargeOptions = chargeOptions;
    }
}
