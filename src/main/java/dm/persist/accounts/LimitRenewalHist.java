package dm.persist.accounts;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * This class implements the business logic pertaining to Limit Renewal History. 
 *
 */
public class LimitRenewalHist extends LimitRenewalHistBase implements ISupportLookup
{
    /**
     * Not one of the fields set by the LimitRenewalHistBase constructors shown here. It must be
     * set separately to serve as the lookup description.
     */
    private String nameLong;

    /**
     * 
     * Constructs a new LimitRenewalHist instance
     */
    public LimitRenewalHist()
    {
        super();
    }
    
    /**
     * 
     * Constructs a new LimitRenewalHist instance
     */
    public LimitRenewalHist(RowSet rowset)
    {
        super(rowset);
    }
    
    /**
     * Sets the nameLong
     * @param nameLong The nameLong to set.
     */
    public void setNameLong(String nameLong) 
    {
        this.nameLong = nameLong;
    }
    
    /**
     * Gets the nameLong
     * @return Returns the nameLong.
     */
    public String getNameLong() 
    {
        return nameLong;
    }
    
    // ISupportLookup
    public String getLookupCode()
    {
        // The lookup code is the account number.
        return getAcctNo();
    }

    public String getLookupDesc()
    {
        return getNameLong();
    }
    
    public Object[] getLookupAdditionalDisplay()
    {
        // One display value per header from getAdditionalDataHeaders. Lengths and order must stay
        // in step.
        Object[] val = new Object[1];
        // The pattern gives a two-digit day, a three-letter month and a four-digit year, separated
        // by hyphens.
        val[0] = DateUtil.formatDate(getEnteredDate(), "dd-MMM-yyyy");
        return val;
    }

    public String[] getAdditionalDataHeaders()
    {
        String[] lab = new String[1];
        lab[0] = TextUtil.getLocalizedLabel("entered.date");
        return lab;
    }
}
