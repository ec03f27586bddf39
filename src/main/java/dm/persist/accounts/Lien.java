package dm.persist.accounts;

import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * Lien record with lookup support. It also carries display and processing state kept alongside the
 * fields inherited from LienBase.
 */
public class Lien extends LienBase implements dm.persist.common.ISupportLookup
{
    private String branchName;
    private TDAccount account;
    private AccountKey acctkey;
    /**
     * The indicators, flags and old amount below start at zero or false for a new object.
     */
    private int actionFlag = 0;
    private boolean existInDB = false;
    private int auditTrialChangeIndicator = 0;
    private double oldLienAmount;
    private int actionIndicator = 0;
   
    private String acctHolderName;
    private String custID;
    private String moduleDescription;
    private String schemeDescription;
    private String lienDetailName;
    private double limitSanctioned;
    private double localLedgerBalance;
   
    /**
     * TXN_STATUS_REVOKE and LIEN_REJECT share the value "R". A stored "R" can only be read
     * correctly when it is known which of the two sets it belongs to.
     */
    public static final String TXN_STATUS_LIEN = "L";
    public static final String TXN_STATUS_REVOKE = "R";
    public static final String LIEN_AUTHORISE = "A";
    public static final String LIEN_REJECT = "R";
   
    private double lienEligibleAmount;
   
    /**
     * Shown as the lookup description. It is null until setAcctHolderName is called.
     */
    public String getLookupDesc()
    {
        return this.getAcctHolderName();
    }
    /**
     * The account number serves as the lookup code.
     */
    public String getLookupCode()
    {
        return this.getAcctNo();
    }

    /**
     * The order, module then scheme, must match the headers returned by getAdditionalDataHeaders.
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] objs = null;
        objs = new Object[2];
        objs[0] = this.getModule();
        objs[1] = this.getScheme();
        return objs;
}
  /**
   * The two labels line up with the two values from getLookupAdditionalDisplay.
   */
  public String[] getAdditionalDataHeaders()   {
    String[] headers = null;    
    headers = new String[2];
    headers[0] = TextUtil.getLocalizedLabel("module.code");
    headers[1] = TextUtil.getLocalizedLabel("scheme.code");    
    return headers;
  }
  public boolean displayAdditionalDataBeforeCode() {    
    return true;
  }
    /**
     * Constructor for Lien.
     */
    public Lien()
    {
        super();
    }
    /**
     * Constructor for Lien.
     * @param rowData
     */
    public Lien(RowSet rowData)
    {
        super(rowData);
    }
    /**
     * Returns the account.
     * @return dm.persist.accounts.TDAccount
     */
    public TDAccount getAccount()
    {
        return account;
    }
    /**
     * Sets the account.
     * @param account The account to set
     */
    public void setAccount(TDAccount account)
    {
        this.account = account;
    }
    /**
     * Returns the branchName.
     * @return String
     */
    public String getBranchName()
    {
        return branchName;
    }
    /**
     * Sets the branchName.
     * @param branchName The branchName to set
     */
    public void setBranchName(String branchName)
    {
        this.branchName = branchName;
    }
    /**
     * Returns the acctkey.
     * @return AccountKey
     */
    public AccountKey getAcctkey()
    {
        // Built from the lien account fields on first call and then cached. Later calls to
        // setLienBank and the other lien setters do not refresh an already built key.
        if(acctkey == null)
        {
            acctkey = new AccountKey();
            acctkey.setBank(this.getLienBank());
            acctkey.setBranch(this.getLienBranch());
            acctkey.setModule(this.getLienModule());
            acctkey.setScheme(this.getLienScheme());
            acctkey.setAcctNo(this.getLienAcctNo());
            acctkey.setAcctISN(this.getLienAcctIsn());
        }
        return acctkey;
    }
   
    /**
     * Sets the acctkey.
     * @param acctkey The acctkey to set
     */
    public void setAcctkey(AccountKey acctkey)
    {
       
        // A null acctkey throws NullPointerException here, before any field has been changed.
        this.setLienBank(acctkey.getBank());
        this.setLienBranch(acctkey.getBranch());
        this.setLienModule(acctkey.getModule());
        this.setLienScheme(acctkey.getScheme());
        this.setLienAcctNo(acctkey.getAcctNo());
        this.setLienAcctIsn(acctkey.getAcctISN());
        // The passed object is kept as is, so getAcctkey returns this same instance. Changes made
        // to it afterwards are not copied into the lien fields.
        this.acctkey = acctkey;
    }
    /**
     * Returns the actionFlag.
     * @return int
     */
 
   
    public int getActionFlag()
    {
        return actionFlag;
    }

    /**
     * Sets the actionFlag.
     * @param actionFlag The actionFlag to set
     */
    public void setActionFlag(int actionFlag)
    {
        this.actionFlag = actionFlag;
    }

    /**
     * Returns the existInDB.
     * @return boolean
     */
    public boolean isExistInDB()
    {
        return existInDB;
    }

    /**
     * Sets the existInDB.
     * @param existInDB The existInDB to set
     */
    public void setExistInDB(boolean existInDB)
    {
        this.existInDB = existInDB;
    }

    /**
     * Returns the auditTrialChangeIndicator.
     * @return int
     */
    public int getAuditTrialChangeIndicator()
    {
        return auditTrialChangeIndicator;
    }

    /**
     * Sets the auditTrialChangeIndicator.
     * @param auditTrialChangeIndicator The auditTrialChangeIndicator to set
     */
    public void setAuditTrialChangeIndicator(int auditTrialChangeIndicator)
    {
        this.auditTrialChangeIndicator = auditTrialChangeIndicator;
    }

    /**
     * Returns the oldLienAmount.
     * @return double
     */
    public double getOldLienAmount()
    {
        return oldLienAmount;
    }

    /**
     * Sets the oldLienAmount.
     * @param oldLienAmount The oldLienAmount to set
     */
    public void setOldLienAmount(double oldLienAmount)
    {
        this.oldLienAmount = oldLienAmount;
    }

    /**
     * Returns the actionIndicator.
     * @return int
     */
    public int getActionIndicator()
    {
        return actionIndicator;
    }

    /**
     * Sets the actionIndicator.
     * @param actionIndicator The actionIndicator to set
     */
    public void setActionIndicator(int actionIndicator)
    {
        this.actionIndicator = actionIndicator;
    }

    /**
     * Returns the acctHolderName.
     * @return String
     */
    public String getAcctHolderName() {
        return acctHolderName;
    }

    /**
     * Sets the acctHolderName.
     * @param acctHolderName The acctHolderName to set
     */
    public void setAcctHolderName(String acctHolderName) {
        this.acctHolderName = acctHolderName;
    }

    /**
     * Returns the custID.
     * @return String
     */
    public String getCustID() {
        return custID;
    }

    /**
     * Sets the custID.
     * @param custID The custID to set
     */
    public void setCustID(String custID) {
        this.custID = custID;
    }

    public String getModuleDescription()
    {
        return moduleDescription;
    }

    public void setModuleDescription(String moduleDescription)
    {
        this.moduleDescription = moduleDescription;
    }

    public String getSchemeDescription()
    {
        return schemeDescription;
    }

    public void setSchemeDescription(String schemeDescription)
    {
        this.schemeDescription = schemeDescription;
    }

    public double getLocalLedgerBalance()
    {
        return localLedgerBalance;
    }

    public void setLocalLedgerBalance(double localLedgerBalance)
    {
        this.localLedgerBalance = localLedgerBalance;
    }

    public double getLimitSanctioned()
    {
        return limitSanctioned;
    }

    public void setLimitSanctioned(double limitSanctioned)
    {
        this.limitSanctioned = limitSanctioned;
    }

    public String getLienDetailName()
    {
        return lienDetailName;
    }

    public void setLienDetailName(String lienDetailName)
    {
        this.lienDetailName = lienDetailName;
    }

    public double getLienEligibleAmount() {
        return lienEligibleAmount;
    }

    public void setLienEligibleAmount(double d) {
        lienEligibleAmount = d;
    }

}
