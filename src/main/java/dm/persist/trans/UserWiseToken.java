/*
 * Gives the token row from UserWiseTokenBase lookup support, plus two fields, an end token number
 * and a show flag, that the base field map does not persist.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class UserWiseToken extends UserWiseTokenBase implements ISupportLookup
{
    private long toTokenNo;
    
    public static final String TOKEN_STATUS_AS_AVAILABLE = "A";
    
    public static final String TOKEN_STATUS_AS_CIRCULATION = "C";
    
    public static final String TOKEN_STATUS_AS_UNUSED = "U";
    
    public static final String TOKEN_STATUS_AS_LOST = "L";

    /**
     * Starts true for both constructors, since the initializer runs after super(rs).
     */
    private boolean showToken = true;
    
    public static final String CASHIERID_OWN = "OWN";
    public static final String CASHIERID_ALL = "ALL";
    
/**
 * No-argument constructor.
 */
public UserWiseToken() 
{
}

public UserWiseToken(RowSet rs) 
{
	super(rs);
}

public String getLookupCode() 
{
    // Token number 42 yields the lookup code "42".
    return new Long(getTokenNo()).toString();
}

public String getLookupDesc() 
{
    // There is no description, so lookup callers must accept null.
    return null;
}
public long getToTokenNo() 
{
    return toTokenNo;
}
public void setToTokenNo(long toTokenNo) 
{
    this.toTokenNo = toTokenNo;
}

public boolean getShowToken() {
    return showToken;
}

public void setShowToken(boolean showToken) {
    this.showToken = showToken;
}

}
