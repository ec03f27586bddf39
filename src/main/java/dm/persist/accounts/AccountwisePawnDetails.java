package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Adds fields that are not mapped to columns: a cached AccountKey, an action flag, a flag for
 * whether the row already exists, and description texts for the codes.
 */
public class AccountwisePawnDetails extends AccountwisePawnDetailsBase {
    /**
     * Account key built lazily from the key fields of this record
     */
    private AccountKey acctkey = null;

    private int actionFlag = 0;

    /**  Flag telling whether this record already exists in the DB
   */
  private boolean existInDB = false;

    /**
     * Field to hold securityCodeDesc
     */
    private String securityCodeDesc;

    /**
     * Field to hold securitySubCodeDesc
     */
    private String securitySubCodeDesc;

    /**
     * Field to hold goldTypeDesc
     */
    private String goldTypeDesc;


    // Constructors
    public AccountwisePawnDetails() {
        super();
    }

    public AccountwisePawnDetails(RowSet rs) {
        super(rs);
    }

    /**
     * Returns account key built from the key fields of these pawn details
     * 
     * @return AccountKey object
     */
    public AccountKey getAcctkey() 
    {
        // Built once from the current key fields. Later calls to setBank, setAcctNo and similar
        // setters do not update the cached key.
        if (acctkey == null) 
        {
            acctkey = new AccountKey();
            acctkey.setBank(getBank());
            acctkey.setBranch(getBranch());
            acctkey.setModule(getModule());
            acctkey.setScheme(getScheme());
            acctkey.setAcctNo(getAcctNo());
            acctkey.setAcctISN(getAcctIsn());
        }
        return this.acctkey;
    }

    public void setAcctkey(AccountKey acctkey) 
    {
        // Copies the key fields into this record first. A null acctkey throws NullPointerException
        // here.
        setBank(acctkey.getBank());
        setBranch(acctkey.getBranch());
        setModule(acctkey.getModule());
        setScheme(acctkey.getScheme());
        setAcctNo(acctkey.getAcctNo());
        setAcctIsn(acctkey.getAcctISN());

        if (this.acctkey == null) 
        {
            this.acctkey = new AccountKey();
        }
        // Keeps the caller's object itself. Later changes to that object show in getAcctkey but
        // not in this record's own fields.
        this.acctkey = acctkey;
    }


    public int getActionFlag()
    {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag)
    {
        this.actionFlag = actionFlag;
    }

    public boolean isExistInDB() {
        return existInDB;
    }

    public void setExistInDB(boolean existInDB) {
        this.existInDB = existInDB;
    }
  
    // Getters and Setters

    /**
     * Returns securityCodeDesc
     */
    public String getSecurityCodeDesc() {
        return this.securityCodeDesc;
    }

    /**
     * Sets securityCodeDesc as passed
     */
    public void setSecurityCodeDesc(String securityCodeDesc) {
        this.securityCodeDesc = securityCodeDesc;
    }

    /**
     * Returns securitySubCodeDesc
     */
    public String getSecuritySubCodeDesc() {
        return this.securitySubCodeDesc;
    }

    /**
     * Sets securitySubCodeDesc as passed
     */
    public void setSecuritySubCodeDesc(String securitySubCodeDesc) {
        this.securitySubCodeDesc = securitySubCodeDesc;
    }

    /**
     * Returns goldTypeDesc
     */
    public String getGoldTypeDesc() {
        return this.goldTypeDesc;
    }

    /**
     * Sets goldTypeDesc as passed
     */
    public void setGoldTypeDesc(String goldTypeDesc) {
        this.goldTypeDesc = goldTypeDesc;
    }
}
