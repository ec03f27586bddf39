/*
 * Represents one security row tied to an account. It adds two things to the mapped columns of its
 * base class: an account key built from those columns, and a set of earlier values kept beside the
 * row. getAcctkey builds the key lazily and keeps it in acctKeyCache. setAcctkey copies the key's
 * parts into the columns and makes the given key the cached one. No code here reads or compares
 * actionFlag or the old-value fields.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class AccountSecurity extends AccountSecurityBase
{
    /**
     * Codes for the security type column.
     */
    public static final String SECURITY_TYPE_PRIMARY = "P";
    public static final String SECURITY_TYPE_COLATERAL = "C";
	/**
	 * Built on the first getAcctkey call and never rebuilt. Calls to setBank, setAcctNo and the
	 * like made after that leave it holding the earlier values.
	 */
	private AccountKey acctKeyCache = null;
	private int actionFlag = 0;
	
	private String oldSecurityType;
	private double oldMarketValue;
	private double oldMargin;
	private double oldDrawingPower;
	private double oldCalDrawingPower;
	
    public AccountSecurity(){
    	super();
    }
    public AccountSecurity(RowSet rowSet)
    {
    	super(rowSet);
    }
    public AccountKey getAcctkey() {
    
	    if (acctKeyCache == null) {
	        acctKeyCache = new AccountKey();
	        acctKeyCache.setBank(getBank());
	        acctKeyCache.setBranch(getBranch());
	        acctKeyCache.setModule(getModule());
	        acctKeyCache.setScheme(getScheme());
	        acctKeyCache.setAcctNo(getAcctNo());
	        acctKeyCache.setAcctISN(getAcctIsn());
	    }
	    return acctKeyCache;
	}
	/**
	 * A null key fails at its first getter call, before any column changes. After the call the
	 * cache is the caller's own object, so later edits to that object show through getAcctkey but
	 * do not reach the columns.
	 */
	public void setAcctkey(AccountKey acctKey) {
	    
	    setBank(acctKey.getBank());
	    setBranch(acctKey.getBranch());
	    setModule(acctKey.getModule());
	    setScheme(acctKey.getScheme());
	    setAcctNo(acctKey.getAcctNo());
	    setAcctIsn(acctKey.getAcctISN());
	    if(acctKeyCache == null)
        {
        	acctKeyCache = new AccountKey();
        }
        acctKeyCache= acctKey;
	}
	
	/**
	 * @return the actionFlag
	 */
	public int getActionFlag() {
		return actionFlag;
	}
	/**
	 * @param actionFlag the actionFlag to set
	 */
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	/**
	 * @return the oldMarketValue
	 */
	public double getOldMarketValue() {
		return oldMarketValue;
	}
	/**
	 * @param oldMarketValue the oldMarketValue to set
	 */
	public void setOldMarketValue(double oldMarketValue) {
		this.oldMarketValue = oldMarketValue;
	}
	/**
	 * @return the oldMargin
	 */
	public double getOldMargin() {
		return oldMargin;
	}
	/**
	 * @param oldMargin the oldMargin to set
	 */
	public void setOldMargin(double oldMargin) {
		this.oldMargin = oldMargin;
	}
	/**
	 * @return the oldSecurityType
	 */
	public String getOldSecurityType() {
		return oldSecurityType;
	}
	/**
	 * @param oldSecurityType the oldSecurityType to set
	 */
	public void setOldSecurityType(String oldSecurityType) {
		this.oldSecurityType = oldSecurityType;
	}
    
    /**
     * @return the oldDrawingPower
     */
    public double getOldDrawingPower() {
        return oldDrawingPower;
    }
    /**
     * @param oldDrawingPower the oldDrawingPower to set
     */
    public void setOldDrawingPower(double oldDrawingPower) {
        this.oldDrawingPower = oldDrawingPower;
    }
    /**
     * @return the oldCalDrawingPower
     */
    public double getOldCalDrawingPower() {
        return oldCalDrawingPower;
    }
    /**
     * @param oldCalDrawingPower the oldCalDrawingPower to set
     */
    public void setOldCalDrawingPower(double oldCalDrawingPower) {
        this.oldCalDrawingPower = oldCalDrawingPower;
    }
	
}
